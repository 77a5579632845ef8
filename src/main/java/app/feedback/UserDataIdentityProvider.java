/*
 * Produces the email and name pair used as the support identity, read from DeviceSettings on each
 * call.
 */
package app.feedback;

import app.history.session.KeyValuePair;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataIdentityProvider implements Factory<KeyValuePair> {

    private final Provider<DeviceSettings> userDataRepositoryProvider;

    public UserDataIdentityProvider(Provider<DeviceSettings> userDataRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    @Override
    public KeyValuePair get() {
        DeviceSettings userDataRepository = this.userDataRepositoryProvider.get();
        String email = null;
        String name;
        // An authenticated account wins over a home sign-in. With neither, email and name both
        // stay null, and the upload factory then sets no identifiers.
        if (userDataRepository.isAuthenticated()) {
            email = userDataRepository.getUserEmail();
            name = userDataRepository.getUserName();
        } else if (userDataRepository.isHomeSignedIn()) {
            email = userDataRepository.getUserEmailHome();
            name = userDataRepository.getUserNameHome();
        } else {
            name = null;
        }
        // Email goes first; the upload factory reads it back as the label and reads the name as
        // the value.
        return new KeyValuePair(email, name);
    }
}
