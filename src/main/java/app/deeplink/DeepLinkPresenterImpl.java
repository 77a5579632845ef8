package app.deeplink;

import android.net.Uri;

import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

/**
 * Runs the deep-link flow; callbacks read its view and deviceRepository fields directly.
 */
public class DeepLinkPresenterImpl implements DeepLinkPresenter {
    /**
     * Despite its name, this is the ApiService used for both the unit and the charger lookups.
     */
    public final ApiService deviceRepository;
    public DeviceSettings repository;
    public DeepLinkView view;
    public Uri webData;

    public DeepLinkPresenterImpl(DeviceSettings deviceSettings, DeviceInfoPoller deviceInfoPoller, ApiService apiService, Uri uri) {
        this.repository = deviceSettings;
        this.deviceRepository = apiService;
        this.webData = uri;
    }

    @Override
    public void takeView(DeepLinkView deepLinkView) {
        // The view is stored before any request starts, because ChargeCallback and DeviceCallback
        // read it when replies arrive.
        this.view = deepLinkView;
        // The last path segment is taken as the id; for example, a link ending in /units/abc gives
        // "abc". A link with no path gives null, which is then passed on as is.
        String lastPathSegment = this.webData.getLastPathSegment();
        if (!this.repository.isLoggedIn()) {
            this.view.showSignIn(lastPathSegment);
            return;
        }
        this.view.showLoadingIndicator();
        this.deviceRepository.fetchUnitDetails(lastPathSegment, new ChargeCallback(this));
    }
}
