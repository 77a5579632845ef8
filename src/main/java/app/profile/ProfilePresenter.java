/*
 * Profile presenter contract, called from the two row click listeners.
 */
package app.profile;

import mvp.base.Presenter;

public interface ProfilePresenter extends Presenter<ProfileView> {
    void navigateToAccount(boolean isLogin);
    void onHomeAccountClicked();
}
