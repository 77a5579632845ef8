/*
 * Builder for a dialog where two server URLs are typed in or chosen from preset buttons. It keeps
 * the shown AlertDialog and a callback, and the inner ActionClickListener needs both before it
 * runs a preset action. It also provides helpers that reject an empty field and make sure a URL
 * ends in a slash.
 */
package app.rewards.signup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.imagepicker.AlertDialogBuilder;

public class UrlEntryDialog extends AlertDialogBuilder {
    public View dialogView;
    public String title;
    public EditText primaryUrlField;
    public EditText secondaryUrlField;
    public Button useProdButton;
    public Button useBetaButton;
    public Button useAlphaButton;
    public Button useBravoButton;
    public Button useQaCastleButton;
    public Button useQaCharlieButton;
    public Button useCnTestButton;
    public Button useCnProdButton;
    public Button usePreProdButton;
    public Button usePreBetaButton;
    public Button useWhiskeyButton;
    public Button useUnoButton;
    public Button useDosButton;
    public Button useTresButton;
    public Button useUndeterminedButton;
    /**
     * The built dialog; preset actions are ignored until it is set.
     */
    public AlertDialog dialog;

    /**
     * Must be set before the preset buttons or Connect do anything. The actions cast it to
     * ServerDialogData.
     */
    public UrlEntryCallback callback;
    
    public UrlEntryDialog(Context context, String title) {
        super(context);
        this.title = title;
    }
    
    /**
     * A non-static inner class, so each action reaches this builder's callback and dialog.
     * Subclasses are therefore constructed with dialog.super().
     */
    public abstract class ActionClickListener implements View.OnClickListener {
        public ActionClickListener() {
        }

        public abstract void performAction();

        @Override
        public void onClick(View view) {
            // Both fields must be set, or the click is ignored. The dialog is dismissed only after
            // the action returns.
            if (callback != null && dialog != null) {
                performAction();
                dialog.dismiss();
            }
        }
    }

    /**
     * Adds one slash if missing: "host/api" becomes "host/api/", while "host/" is kept as it is.
     * Whitespace is not trimmed.
     */
    public final String getUrl(EditText editText) {
        String url = editText.getText().toString();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Only zero-length text counts as empty, so a field of spaces passes; an empty field also
     * shows a short toast.
     */
    public final boolean validateNotEmpty(EditText editText) {
        if (editText.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Can't use empty address))", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Has no methods; the preset actions and Connect cast it to ServerDialogData to read the
     * completion callback.
     */
    public interface UrlEntryCallback {
    }
}
