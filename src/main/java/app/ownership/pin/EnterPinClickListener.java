/*
 * Click handler that passes the PIN entry activity to its static submitPin routine, so the click
 * runs the same submit step.
 */
package app.ownership.pin;

import android.view.View;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;

public class EnterPinClickListener implements View.OnClickListener {
    public final EnterOwnershipPINActivity activity;

    public EnterPinClickListener(EnterOwnershipPINActivity enterPINActivity) {
        this.activity = enterPINActivity;
    }

    @Override
    public void onClick(View view) {
        EnterOwnershipPINActivity.submitPin(this.activity);
    }
}
