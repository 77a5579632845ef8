/*
 * Confirm handler for an edit dialog. It accepts the dialog's current result only when one is
 * present, dismisses the dialog, and passes the value to an optional callback. Otherwise it shows
 * a long toast asking the user to enter a value.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class EnterValueClickListener implements View.OnClickListener {
    public final EditDialogFragment fragment;

    public EnterValueClickListener(EditDialogFragment editDialogFragment) {
        this.fragment = editDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        EditDialogFragment fragment = this.fragment;
        Object value = fragment.getResult();
        // text values must not be blank, other values must be present
        boolean isText = value == null ? true : value instanceof String;
        boolean hasValue;
        if (isText) {
            CharSequence text = (CharSequence) value;
            hasValue = !(text == null || StringsKt.isBlank(text));
        } else {
            hasValue = value != null;
        }
        if (hasValue) {
            // The dialog is dismissed before the callback runs, and getResult is read again
            // afterwards, so the result must survive the dismissal.
            fragment.dismissSafely();
            ResultCallback listener = fragment.getSelectionCallback();
            if (listener != null) {
                Object enteredValue = fragment.getResult();
                // Checks the second read of the result, which is only known to be non-null from
                // the first read.
                Objects.requireNonNull(enteredValue);
                listener.onResult(enteredValue);
            }
        } else {
            Toast.makeText(fragment.getContext(), R.string.enter_value, Toast.LENGTH_LONG).show();
        }
    }
}
