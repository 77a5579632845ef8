package app.device.main;

import android.view.View;

/**
 * Click handler that sends any click to the owning fragment's presenter requestPasswordReset, whichever
 * view was clicked.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final UserInfoFragment owner;

    @Override
    public final void onClick(View view) {
        UserInfoFragment userInfoFragment = this.owner;
        userInfoFragment.getPresenter().requestPasswordReset();
    }

    public RetryClickListener(UserInfoFragment userInfoFragment) {
        this.owner = userInfoFragment;
    }
}
