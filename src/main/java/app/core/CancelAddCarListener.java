/*
 * Dialog button handler that leaves the add-car screen with RESULT_CANCELED, so an activity that
 * started it for a result sees the add as cancelled.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.renlario.drasatra.AddCarActivity;

public final class CancelAddCarListener implements DialogInterface.OnClickListener {
    public final AddCarActivity addCarActivity;

    public CancelAddCarListener(AddCarActivity addCarActivity) {
        this.addCarActivity = addCarActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.addCarActivity;
        // The result is set before finish so that it is delivered when the activity closes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
