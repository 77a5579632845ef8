/*
 * Calls the presenter makes into the profile screen: row styling for each account state and
 * navigation to the account activities.
 */
package app.profile;

import mvp.base.BaseView;

public interface ProfileView extends BaseView {
    void setEnterpriseAccountNotAuthorized();

    void setHomeAccountAuthorized();

    void setHomeAccountNotAuthorized();

    void setEnterpriseAccountAuthorized();

    void openNativeSignIn(boolean hasLogout);

    void openUserInfo(boolean hasLogout);

    void openUserInfoHome();
}
