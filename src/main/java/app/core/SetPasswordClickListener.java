/*
 * On a click, passes the held activity and its box's id to BaseApplication2.startEmulator. A null
 * box makes the call throw.
 */
package app.core;

import android.view.View;

import com.renlario.drasatra.SetPasswordActivity;

/**
 * Opens the box in the device emulator app.
 */
public final class SetPasswordClickListener implements View.OnClickListener {
    public final SetPasswordActivity activity;

    public SetPasswordClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseApplication2.startEmulator(activity, activity.box.getId());
    }
}
