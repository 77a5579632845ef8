/*
 * View contract for the edit-password screen, told when the password has been saved.
 */
package app.wifi.setup.password;

import app.core.LoadingView;

public interface EditPasswordView extends LoadingView<EditPasswordPresenter> {

    void onPasswordSaved();

}
