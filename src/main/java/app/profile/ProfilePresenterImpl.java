/*
 * Decides, from the sign-in state in DeviceSettings, how the profile rows look and where their
 * clicks lead. takeView stores the view and refreshes both rows, and dropView clears it. The
 * navigation and refresh methods return early while no view is attached.
 */
package app.profile;

import app.core.BaseApplication2;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

public class ProfilePresenterImpl implements ProfilePresenter {
    public DeviceSettings account;
    public ProfileView view;
    public ApiService repository;

    public ProfilePresenterImpl(DeviceSettings account, ApiService repository) {
        this.account = account;
        this.repository = repository;
    }

    @Override
    public void navigateToAccount(boolean hasLogout) {
        if (view == null) return;
        // A signed-in enterprise account goes to user info, otherwise to sign-in; hasLogout is
        // passed through unchanged.
        if (account.isEnterpriseSignedIn()) {
            view.openUserInfo(hasLogout);
        } else {
            view.openNativeSignIn(hasLogout);
        }
    }

    @Override
    public void onHomeAccountClicked() {
        if (view == null) return;
        // Opens home user info only when the device store reports a chargingEvseCount of zero;
        // with any other count the click does nothing.
        if (BaseApplication2.getDeviceStore().device.chargingEvseCount == 0) {
            view.openUserInfoHome();
        }
    }

    @Override
    public void dropView() {
        view = null;
    }

    public void refreshView() {
        if (view == null) return;
        if (account.isHomeSignedIn()) {
            view.setHomeAccountAuthorized();
        } else {
            view.setHomeAccountNotAuthorized();
        }

        if (account.isEnterpriseSignedIn()) {
            view.setEnterpriseAccountAuthorized();
        } else {
            view.setEnterpriseAccountNotAuthorized();
        }
    }

    @Override
    public void takeView(Object view) {
        this.view = (ProfileView) view;
        refreshView();
    }
}
