/*
 * Click handler that ignores which view was clicked and, on each click, fetches the settings
 * fragment's current presenter and calls its onUnitsToggled.
 */
package app.arch.click;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DetailClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getMPresenter().onUnitsToggled();
    }
}
