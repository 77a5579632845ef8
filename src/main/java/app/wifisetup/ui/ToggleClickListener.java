/*
 * Flips the owner's passwordHidden flag and then calls togglePasswordVisibility, so that method
 * runs after the flag already holds its new value.
 */
package app.wifisetup.ui;

import android.view.View;

public final class ToggleClickListener
        implements View.OnClickListener {
    public final SetWlanPasswordFragment owner;

    public ToggleClickListener(SetWlanPasswordFragment setWlanPasswordFragment) {
        this.owner = setWlanPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        owner.passwordHidden = owner.passwordHidden ^ true;
        owner.togglePasswordVisibility();
    }
}
