/*
 * Completion callback for an ErrorView's pending request. On error it shows an alert whose button
 * runs the view's dismissAction, or finishes the hosting activity when none is set. In either case
 * it then clears pendingRequest and tells the listener the request finished. The view's context
 * must be an Activity, because the handler casts it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import app.device.add.AsyncResult;
import app.enterprise.common.UtilsKt;

import com.renlario.drasatra.ErrorView;
import com.renlario.juicenetenterprise.R;

public class ErrorViewCallback implements AsyncResult.ResultCallback<String> {
    public final ErrorView errorView;

    public ErrorViewCallback(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onResult(AsyncResult<String> result) {
        Exception error = result.getError();
        if (error != null) {
            try {
                Context context = this.errorView.getContext();
                String string = this.errorView.getContext().getString(R.string.error_view_failed_title);
                UtilsKt.createAlertDialog(context, string, this.errorView.getErrorMessage(error), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((Activity) ErrorViewCallback.this.errorView.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ErrorView errorView = ErrorViewCallback.this.errorView;
                                Runnable runnable = errorView.dismissAction;
                                if (runnable != null) {
                                    runnable.run();
                                } else {
                                    ((Activity) errorView.getContext()).finish();
                                }
                            }
                        });
                    }
                }).show();
            } catch (WindowManager.BadTokenException e) {
                // The dialog could not be attached to a window; returning here skips clearing
                // pendingRequest and the onRequestFinished call.
                e.printStackTrace();
                return;
            }
        }
        // Reached on success, and also right after an error dialog is shown, before the user
        // answers it.
        ErrorView view = this.errorView;
        view.pendingRequest = null;
        view.listener.onRequestFinished();
    }
}
