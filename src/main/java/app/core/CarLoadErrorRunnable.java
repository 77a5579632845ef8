/*
 * Runs after a failed car model load. It closes the loader's progress dialog if it is open. Then,
 * unless the chooser is already finishing, it shows an alert with the exception's localized
 * message, and the alert's OK button finishes the chooser.
 */
package app.core;

import android.content.DialogInterface;

import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.CarModelsLoader;
import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.juicenetenterprise.R;

/**
 * Tells the user the car models could not be loaded; OK closes the chooser, which has nothing to
 * show.
 */
public final class CarLoadErrorRunnable implements Runnable {
    public final CarModelsLoader loader;
    public final Exception error;

    public CarLoadErrorRunnable(CarModelsLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        final ChooseCarActivity activity = loader.activity;
        if (loader.dialog.isShowing()) {
            loader.dialog.dismiss();
        }
        // The progress dialog is dismissed before this check, so it never stays up. An alert on an
        // activity that is finishing is skipped.
        if (activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back or outside taps cannot close the alert. OK is the only way out,
        // and it finishes the activity.
        new AlertDialogBuilder(activity)
                .setTitle(R.string.app_name)
                .setMessage(error.getLocalizedMessage())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
