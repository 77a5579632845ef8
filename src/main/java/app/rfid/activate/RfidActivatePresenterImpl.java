/*
 * Sends RFID card activations to the API and drives the scanner permission flow for the attached
 * view. activateCard posts a single card and answers through the view's dialogs. onScanClicked
 * either opens the scanner or requests permission, and a grant comes back through
 * onPermissionGranted.
 */
package app.rfid.activate;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import io.swagger.client.v2.model.RFIDCardUser;

import app.api.model.CreateRFIDCard;

import java.util.ArrayList;

public class RfidActivatePresenterImpl implements RfidActivatePresenter {
    public ApiService repository;
    public DeviceSettings account;
    public RfidActivateView view;

    public RfidActivatePresenterImpl(ApiService repository, DeviceSettings account) {
        this.repository = repository;
        this.account = account;
    }

    @Override
    public void activateCard(String serial, String customName) {
        // Has no null check, so a view must be attached whenever activation is requested.
        view.showLoadingIndicator();
        // The API takes a list; here it always holds one card for the given serial, enabled and
        // assigned to the account's user id, and it is filed under the account's organization id.
        ArrayList<CreateRFIDCard> cards = new ArrayList<>();
        CreateRFIDCard card = new CreateRFIDCard();
        card.setSerialNumber(serial);
        card.setIsDisabled(false);
        RFIDCardUser user = new RFIDCardUser();
        user.setUserId(account.getUserId());
        card.setUser(user);
        cards.add(card);
        repository.createRfidCards(cards, account.getOrganizationId(), new ApiService.ApiCallback() {
            @Override
            public void onError(String message) {
                // The response can arrive after onDestroyView has dropped the view, in which case
                // it is ignored.
                if (view == null) return;
                view.showErrorDialog(message);
                view.hideLoadingIndicator();
            }

            @Override
            public void onSuccess(Object result) {
                if (view == null) return;
                view.showSuccessDialog();
                view.hideLoadingIndicator();
            }
        });
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onPermissionGranted() {
        if (view == null) return;
        view.showScanner();
    }

    @Override
    public void onScanClicked() {
        if (view == null) return;
        if (view.hasCameraPermission()) {
            view.showScanner();
        } else {
            view.requestCameraPermission();
        }
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void takeView(Object view) {
        this.view = (RfidActivateView) view;
    }
}
