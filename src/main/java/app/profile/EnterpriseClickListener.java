/*
 * Enterprise row click handler: asks the fragment's presenter to open the account screen without
 * finishing the current one.
 */
package app.profile;

import android.view.View;

public final class EnterpriseClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public EnterpriseClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.navigateToAccount(false);
    }
}
