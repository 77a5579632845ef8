/*
 * Handles the reply to the unit-details request that DeepLinkPresenterImpl.takeView starts. On
 * success it starts a second request for the charger details of the unit's station and passes that
 * reply to a DeviceCallback; on error it sends the view to the unavailable screen.
 */
package app.deeplink;

import app.misarel.remote.ApiService;

import app.api.model.UnitDetails;

public class ChargeCallback extends ApiService.ApiCallback<UnitDetails> {
    public final DeepLinkPresenterImpl presenter;

    @Override
    public void onSuccess(UnitDetails details) {
        DeepLinkPresenterImpl deepLinkPresenterImpl = this.presenter;
        // The follow-up lookup is keyed by the station id, not by the unit id from the link.
        String stationId = details.getStation().getId();
        deepLinkPresenterImpl.deviceRepository.fetchChargerDetails(stationId, new DeviceCallback(deepLinkPresenterImpl));
    }

    public ChargeCallback(DeepLinkPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        DeepLinkPresenterImpl deepLinkPresenterImpl = this.presenter;
        DeepLinkView deepLinkView = deepLinkPresenterImpl.view;
        // If the presenter has no view, the error is dropped and nothing is shown.
        if (deepLinkView != null) {
            deepLinkView.showUnavailable();
        }
    }
}
