/*
 * Holds the PIN entry activity for a listener that PinEntryView notifies when a PIN has been
 * entered.
 */
package app.ownership.pin;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.drasatra.pinentry.PinEntryView;

public class OwnershipPinCallback implements PinEntryView.OnPinEnteredListener {
    public final EnterOwnershipPINActivity activity;

    public OwnershipPinCallback(EnterOwnershipPINActivity enterPINActivity) {
        this.activity = enterPINActivity;
    }
}
