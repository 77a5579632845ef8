/*
 * Dialog button handler that closes the cars list screen and then dismisses the dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.CarsListActivity;

public class CarsListDialogListener implements DialogInterface.OnClickListener {
    public final CarsListActivity carsListActivity;

    public CarsListDialogListener(CarsListActivity activity) {
        this.carsListActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Skips a second finish when the activity is already closing; the dialog is dismissed
        // either way.
        if (!this.carsListActivity.isFinishing()) {
            this.carsListActivity.finish();
        }
        dialog.dismiss();
    }
}
