package app.core;

import android.app.ProgressDialog;

import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

/**
 * Runs on the UI thread when linking the account failed: closes the progress dialog and shows the
 * error.
 */
public final class LinkAccountErrorRunnable implements Runnable {
    public final ProgressDialog progress;
    public final Exception error;

    public LinkAccountErrorRunnable(ProgressDialog progress, Exception error) {
        this.progress = progress;
        this.error = error;
    }

    @Override
    public void run() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        new AlertDialogBuilder(progress.getContext())
                .setTitle(R.string.app_name)
                .setMessage(error.getLocalizedMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
