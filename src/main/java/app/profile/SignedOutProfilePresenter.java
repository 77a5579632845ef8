package app.profile;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

/**
 * The provider uses this when the home account is not both signed in and active.
 */
public class SignedOutProfilePresenter extends ProfilePresenterImpl {
    public SignedOutProfilePresenter(DeviceSettings account, ApiService repository) {
        super(account, repository);
    }

    // Skips the profile items and goes straight to the account screen.
    @Override
    public void refreshView() {
        navigateToAccount(true);
    }
}
