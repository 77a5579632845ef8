/*
 * Click handler that ignores the clicked view and forwards the click to the home fragment's
 * presenter through onReloadClicked.
 */
package app.home.click;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ReloadClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getPresenter().onReloadClicked();
    }
}
