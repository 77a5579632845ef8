/*
 * Switches the statistics screen to session mode on click by calling changeMode on the fragment's
 * presenter. The presenter is read on each click, and a null presenter makes the click do nothing.
 */
package app.statistics;

import android.view.View;

import app.session.mode.SessionMode;

/**
 * Listener for Session click actions.
 */
public final class SessionClickListener implements View.OnClickListener {
    public final StatisticsFragment menu;

    public SessionClickListener(StatisticsFragment menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        StatisticsFragment menu = this.menu;
        StatisticsPresenter presenter = menu.presenter;
        if (presenter != null) {
            presenter.changeMode(SessionMode.session);
        }
    }
}
