/*
 * Click handler that calls dismiss on the owning UserInfoHomeFragment's presenter. The presenter
 * is read when the click happens, so a click before it is set does nothing.
 */
package app.device.setup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final UserInfoHomeFragment owner;

    @Override
    public final void onClick(View view) {
        UserInfoHomeFragment userInfoHomeFragment = this.owner;
        DeviceDetailPresenter deviceDetailPresenter = userInfoHomeFragment.presenter;
        if (deviceDetailPresenter != null) {
            deviceDetailPresenter.dismiss();
        }
    }

    public DismissClickListener(UserInfoHomeFragment userInfoHomeFragment) {
        this.owner = userInfoHomeFragment;
    }
}
