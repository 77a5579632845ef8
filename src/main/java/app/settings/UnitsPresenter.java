/*
 * Presenter contract for settings, adding a single call that chooses metric or imperial units.
 */
package app.settings;

import app.core.PresenterView;

public interface UnitsPresenter extends PresenterView {
    void setMetric(boolean isMetric);
}
