/*
 * Click handler on the PIN entry screen that hides the keyboard, then opens the presenter's reset
 * confirmation dialog, which begins the ownership reset and pairing flow.
 */
package app.ownership.pin;

import android.view.View;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;

import device.notification.AppHelper;

public class PairPinClickListener implements View.OnClickListener {
    public final EnterOwnershipPINActivity activity;

    public PairPinClickListener(EnterOwnershipPINActivity enterPINActivity) {
        this.activity = enterPINActivity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.hideKeyboard(activity);
        this.activity.presenter.showResetDialog();
    }
}
