/*
 * Presenter contract for the edit-password screen, with a single save action.
 */
package app.wifi.setup.password;

import app.core.PresenterView;

public interface EditPasswordPresenter extends PresenterView<EditPasswordView> {

    void savePassword();
}
