package app.api.core;

import android.app.Activity;

import app.core.BaseApplication2;
import app.core.FinishClickListener;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

/**
 * Posted on the UI thread when the server reports an expired session (error 1010). Shows one
 * dialog that can't be cancelled; its button logs out and starts the app again. The dialog is kept
 * in logoutDialog so another 1010 doesn't open a second one.
 */
public final class SessionExpiredRunnable implements Runnable {
    public final BaseApplication2 application;

    public SessionExpiredRunnable(BaseApplication2 application) {
        this.application = application;
    }

    @Override
    public void run() {
        Activity activity = BaseApplication2.currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        application.logoutDialog = new AlertDialogBuilder(activity)
                .setTitle(R.string.app_logout_dialog_title)
                .setMessage(R.string.session_expired_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new FinishClickListener(application))
                .show();
    }
}
