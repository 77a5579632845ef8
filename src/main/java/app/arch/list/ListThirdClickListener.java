/*
 * Click handler that ignores the clicked view and asks the settings menu fragment's presenter,
 * looked up at click time, to run onSettingsClick.
 */
package app.arch.list;

import android.view.View;

public final class ListThirdClickListener implements View.OnClickListener {
    public final SettingsMenuFragment fragment;

    public ListThirdClickListener(SettingsMenuFragment settingsMenuFragment) {
        this.fragment = settingsMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getMPresenter().onSettingsClick();
    }
}
