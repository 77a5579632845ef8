/*
 * Click handler that forwards any click to showSecondary on the owning UserInfoFragment's
 * presenter, whichever view was clicked.
 */
package app.device.main;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final UserInfoFragment owner;

    @Override
    public final void onClick(View view) {
        UserInfoFragment userInfoFragment = this.owner;
        userInfoFragment.getPresenter().showSecondary();
    }

    public SecondaryClickListener(UserInfoFragment userInfoFragment) {
        this.owner = userInfoFragment;
    }
}
