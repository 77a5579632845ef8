/*
 * Dialog button handler that hands off to the activity's saveAndFinish, whichever button was
 * pressed; the saving and closing happen in MinimalChargeActivity.
 */
package app.minimalcharge.listeners;

import android.content.DialogInterface;

import com.renlario.drasatra.minimal_charge.MinimalChargeActivity;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MinimalChargeActivity activity;

    public ConfirmClickListener(MinimalChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveAndFinish();
    }
}
