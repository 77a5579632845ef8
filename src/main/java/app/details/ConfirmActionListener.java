/*
 * Dialog button handler that passes the string it was built with to the presenter's confirmRemove.
 */
package app.details;

import android.content.DialogInterface;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final DrasaTraDetailsActivity activity;
    public final String text;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so any button given this listener confirms.
        activity.presenter.confirmRemove(text);
    }

    public ConfirmActionListener(DrasaTraDetailsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
}
