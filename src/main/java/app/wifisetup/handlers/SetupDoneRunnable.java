/*
 * Runnable handed to SetupIsDoneActivity's network wait thread. It calls connectToBox with the
 * activity's boxId as read when it runs, not when the runnable was built.
 */
package app.wifisetup.handlers;

import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity;

public final class SetupDoneRunnable implements Runnable {
    public final SetupIsDoneActivity activity;

    @Override
    public final void run() {
        SetupIsDoneActivity setupIsDoneActivity = this.activity;
        setupIsDoneActivity.connectToBox(setupIsDoneActivity.boxId);
    }

    public SetupDoneRunnable(SetupIsDoneActivity setupIsDoneActivity) {
        this.activity = setupIsDoneActivity;
    }
}
