/*
 * Dialog button handler that ends MinimalChargeActivity with RESULT_CANCELED, so the screen that
 * started it receives a cancelled result.
 */
package app.minimalcharge.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.renlario.drasatra.minimal_charge.MinimalChargeActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final MinimalChargeActivity activity;

    public CancelClickListener(MinimalChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish so that it is delivered.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
