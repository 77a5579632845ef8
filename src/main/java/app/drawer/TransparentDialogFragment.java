/*
 * Dialog fragment with no frame and a transparent window, whose back press goes through a guarded,
 * run-once dismiss hook.
 */
package app.drawer;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.location.prompt.RetryListener;

import com.renlario.juicenetenterprise.R;

public class TransparentDialogFragment extends DialogFragment {

    /**
     * Set by dismissSafely, so onDismissed runs at most once per instance.
     */
    public boolean dismissed = false;
    public RetryListener dismissListener;
    public Integer statusBarColor = 0;

    public void dismissSafely() {
        if (!dismissed) {
            dismissed = true;
            onDismissed();
        }
    }

    /**
     * Hook for subclasses. By default it does nothing, so a back press does not close the dialog.
     */
    public void onDismissed() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_FRAME, R.style.TransparentDialog);
    }

    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        try {
            Dialog dialog = new Dialog(this.getActivity(), this.getTheme()) {
                @Override
                public void onBackPressed() {
                    TransparentDialogFragment.this.dismissSafely();
                }
            };
            // A ColorDrawable of 0 is fully transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // An Integer null here would throw a NullPointerException during unboxing, and the
            // catch below handles it.
            dialog.getWindow().setStatusBarColor(statusBarColor);
            return dialog;
        } catch (final NullPointerException ignored) {
            // Any NullPointerException while the dialog is built falls back to the default dialog.
            // That dialog has no back-press override, transparent background or status bar color.
            return super.onCreateDialog(bundle);
        }
    }
}
