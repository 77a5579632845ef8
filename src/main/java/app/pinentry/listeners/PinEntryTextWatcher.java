/*
 * Copies the text of a PIN entry view's hidden input into its per-digit fields. Once the text
 * reaches exactly the PIN length, it submits the PIN through the ownership-PIN activity.
 */
package app.pinentry.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ownership.pin.OwnershipPinCallback;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.drasatra.pinentry.PinEntryView;

public class PinEntryTextWatcher implements TextWatcher {
    public final PinEntryView pinEntryView;

    public PinEntryTextWatcher(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // Each of the pinLength fields shows the character at its index or is cleared. For
        // example, with pinLength 4 and text "12", fields 0 and 1 show 1 and 2 and fields 2 and 3
        // go blank. Characters past pinLength are not shown.
        for (int i = 0; i < pinEntryView.pinLength; i++) {
            if (s.length() > i) {
                pinEntryView.digitFields[i].setText(String.valueOf(s.charAt(i)));
            } else {
                pinEntryView.digitFields[i].setText("");
            }
        }
        // Submits only on an exact length match with a listener set. The listener must be an
        // OwnershipPinCallback, or the cast throws ClassCastException.
        if (length == pinEntryView.pinLength
                && pinEntryView.pinEnteredListener != null) {
            s.toString();
            EnterOwnershipPINActivity.submitPin(((OwnershipPinCallback) pinEntryView.pinEnteredListener).activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
