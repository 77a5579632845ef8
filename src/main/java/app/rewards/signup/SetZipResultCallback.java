/*
 * Handles the result of saving a zip code. It hides the loading screen, then on error shows a
 * cancelable message dialog and keeps the activity open, or on success finishes the activity.
 */
package app.rewards.signup;

import android.app.AlertDialog;
import android.view.View;

import app.device.add.AsyncResult;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.rewards.SetZipCodeActivity;
import com.renlario.juicenetenterprise.R;

public final class SetZipResultCallback implements AsyncResult.ResultCallback {
    public final SetZipCodeActivity activity;

    @Override
    public final void onResult(AsyncResult asyncResult) {
        activity.loadingScreen.setVisibility(View.INVISIBLE);
        if (asyncResult.getError() != null) {
            Exception error = asyncResult.getError();
            AlertDialog.Builder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.set_zip_cant_set);
            builder.setMessage(error.getLocalizedMessage()).setCancelable(true).setPositiveButton(17039370, SetZipOkListener.INSTANCE);
            AlertDialog alertDialog = builder.create();
            // show() is wrapped because it can throw when the activity window is gone. A failure
            // is only logged, and the activity stays open either way.
            try {
                alertDialog.show();
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        // Reached only when there is no error.
        activity.finish();
    }

    public SetZipResultCallback(SetZipCodeActivity activity) {
        this.activity = activity;
    }
}
