/*
 * Keeps the given AppComponent in tokenStore and carries PRESENTER_ID through the
 * TeslaTokenConstants type it implements.
 */
package app.tesla.token;

import app.injection.AppComponent;

public final class UnlinkPresenterFactory implements TeslaTokenConstants {
    public final AppComponent tokenStore;
    public static final int PRESENTER_ID = 0;

    public UnlinkPresenterFactory(AppComponent tokenStore, UnlinkPresenterCallback callback) {
        this.tokenStore = tokenStore;
    }
}
