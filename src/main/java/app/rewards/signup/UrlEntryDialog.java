package app.rewards.signup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.imagepicker.AlertDialogBuilder;

/**
 * Builder for the server address dialog. Action buttons do nothing until both callback and dialog
 * are set.
 */
public class UrlEntryDialog extends AlertDialogBuilder {
    public View view;
    public String title;
    public EditText primaryUrlField;
    public EditText secondaryUrlField;
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    public Button button10;
    public Button button11;
    public Button button12;
    public Button button13;
    public Button button14;
    public Button button15;
    public AlertDialog dialog;

    public UrlEntryCallback callback;
    
    public UrlEntryDialog(Context context, String str) {
        super(context);
        title = str;
    }
    
    /**
     * This is an inner class, so every subclass needs an enclosing UrlEntryDialog, passed through
     * dialog.super().
     */
    public abstract class ActionClickListener implements View.OnClickListener {
        public ActionClickListener() {
        }

        public abstract void performAction();

        @Override
        public void onClick(View view) {
            // A press without a callback or before the dialog exists is ignored. Otherwise the
            // action runs, then the dialog closes.
            if (callback != null && dialog != null) {
                performAction();
                dialog.dismiss();
            }
        }
    }

    /**
     * Adds a missing trailing slash: "host" becomes "host/", and "host/" is left unchanged.
     */
    public final String getUrl(EditText editText) {
        String str = editText.getText().toString();
        return str.endsWith("/") ? str : str + "/";
    }

    /**
     * Only an empty string fails. Whitespace-only text passes.
     */
    public final boolean validateNotEmpty(EditText editText) {
        if (editText.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Can't use empty address))", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    public interface UrlEntryCallback {
    }
}
