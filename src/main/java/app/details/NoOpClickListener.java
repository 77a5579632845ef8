/*
 * Dialog button handler that does nothing on click and does not keep the activity it is given.
 */
package app.details;

import android.content.DialogInterface;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    public NoOpClickListener(DrasaTraDetailsActivity activity) {
    }
}
