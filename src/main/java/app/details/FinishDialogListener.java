/*
 * Closes the details activity when a dialog button is pressed. DetailsLoadCallback uses it so a
 * failed device load leaves the screen.
 */
package app.details;

import android.content.DialogInterface;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    public final DrasaTraDetailsActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    public FinishDialogListener(DrasaTraDetailsActivity activity) {
        this.activity = activity;
    }
}
