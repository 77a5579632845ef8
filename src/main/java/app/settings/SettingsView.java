/*
 * Settings view contract: a loading view whose presenter type is UnitsPresenter.
 */
package app.settings;

import app.core.LoadingView;

public interface SettingsView extends LoadingView<UnitsPresenter> {
}
