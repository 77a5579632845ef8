/*
 * Presenter for the settings screen that passes one JnSettingsView to four sub-presenters: device
 * details, charge summary, charge actions and charge limit. takeView attaches the view to each of
 * them in that order and starts their work, and dropView clears all four, so the fragment calls
 * the pair in turn on resume and pause. The other methods pass single view events to the matching
 * sub-presenter, often after a null check on the details presenter's view.
 */
package app.drasatra.add.contract;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.box.cache.Connection;
import app.api.v2.CloudApi;
import app.charge.actions.ChargeActionsPresenter;
import app.ui.wiring.details.BaseDetailsPresenter;
import app.ui.wiring.details.DetailsLoadCallback;
import app.ui.wiring.details.DetailsView;
import app.charge.limit.ChargeLimitPresenter;
import app.charge.summary.SummaryPresenter;

public class SettingsController implements JnSettingsPresenter {

    public JnSettingsView view;
    public BaseDetailsPresenter deviceSettings;
    public SummaryPresenter deviceInfo;
    public ChargeActionsPresenter scheduleHelper;
    public ChargeLimitPresenter powerControl;

    public SettingsController(BaseDetailsPresenter deviceSettings, SummaryPresenter deviceInfo, ChargeActionsPresenter scheduleHelper, ChargeLimitPresenter powerControl) {
        this.deviceSettings = deviceSettings;
        this.deviceInfo = deviceInfo;
        this.scheduleHelper = scheduleHelper;
        this.powerControl = powerControl;
    }

    @Override
    public void takeView(Object view) {
        // Any view that is not a JnSettingsView throws ClassCastException here.
        JnSettingsView settingsView = (JnSettingsView) view;
        this.view = settingsView;
        BaseDetailsPresenter deviceSettings = this.deviceSettings;
        deviceSettings.view = settingsView;
        // With no device, the screen shows the not-found toast and closes at once. The rest of the
        // details setup is skipped, but the summary, actions and limit presenters are still
        // attached below.
        if (deviceSettings.device == null) {
            settingsView.showDeviceNotFound();
            deviceSettings.view.close();
        } else {
            deviceSettings.onAmpsPickerReady();
            deviceSettings.onLoadStarted();
            if (deviceSettings.device.getLink().supports(CloudApi.Feature.GET_TIME_ZONES)) {
                // Nothing reads a stored list back into the spinner, so the list is always loaded.
                deviceSettings.loadTimeZones();
            } else {
                DetailsView detailsView = deviceSettings.view;
                if (detailsView != null) {
                    detailsView.initSpinner();
                }
            }
            // A cached charge state is shown at once. Otherwise it is fetched, and
            // DetailsLoadCallback reports back to the details presenter.
            if (deviceSettings.device.getCharge() == null) {
                deviceSettings.device.fetchChargeState(new DetailsLoadCallback(deviceSettings));
            } else {
                DetailsView detailsView = deviceSettings.view;
                if (detailsView != null) {
                    detailsView.showDetails(deviceSettings.device.getCharge());
                }
            }
            deviceSettings.connectionsProvider.getConnections();
            deviceSettings.device.setListener(deviceSettings);
        }
        SummaryPresenter deviceInfo = this.deviceInfo;
        deviceInfo.view = settingsView;
        Connection device = deviceInfo.chargeController;
        // The summary presenter is skipped when it has no device. A device with no current state
        // gets the listener but no initial session.
        if (device != null) {
            device.setListener(deviceInfo);
            if (deviceInfo.chargeController.getState() != null) {
                deviceInfo.showSession(deviceInfo.chargeController.getState());
            }
        }
        ChargeActionsPresenter scheduleHelper = this.scheduleHelper;
        scheduleHelper.view = settingsView;
        // Restores the toggle state on each attach: a toggled helper reopens its dialog, and
        // otherwise the input is cleared.
        if (scheduleHelper.toggled) {
            settingsView.showDialog();
        } else {
            settingsView.clearInput();
        }
        scheduleHelper.view.setEnabled(scheduleHelper.enabled);
        ChargeLimitPresenter powerControl = this.powerControl;
        Connection limitDevice = powerControl.chargeController;
        // The limit slider is shown only when the device, its charge data and a valid charge limit
        // all exist. Otherwise resetView hides the slider, and the limit presenter gets no view
        // for this attach.
        if (limitDevice != null && limitDevice.getCharge() != null && powerControl.chargeController.getCharge().isChargeLimitValid()) {
            settingsView.clearView();
            powerControl.view = settingsView;
            // This matches onEnabledChanged: a zero minimum takes the same path as a switched-off
            // slider, and any other value takes the path of a switched-on one.
            if (powerControl.chargeController.getCharge().getMinimalChargeKw().doubleValue() == 0.0) {
                powerControl.applyMinCharge();
            } else {
                powerControl.refreshLimit();
            }
        } else {
            settingsView.resetView();
        }
    }

    @Override
    public void dropView() {
        // The first two sub-presenters clear their views through their own dropView, and the last
        // two just have the field set to null.
        this.deviceInfo.dropView();
        this.deviceSettings.dropView();
        // Methods that go through scheduleHelper.view (hideRetry, showRetry, showProgress,
        // showEmptyState and finishLoading) need a view attached, because this line leaves the
        // field null until the next takeView.
        this.scheduleHelper.view = null;
        this.powerControl.view = null;
    }

    @Override
    public void hideRetry() {
        // The device id is an empty string when the helper was built without a device.
        scheduleHelper.view.showMessage(scheduleHelper.deviceId);
    }

    @Override
    public void reload() {
        // Asks the ownership pairing helper to show its reset dialog.
        deviceSettings.pairing.showResetDialog();
    }

    @Override
    public void onToggle() {
        scheduleHelper.onToggle();
    }

    @Override
    public void showEmptyState() {
        scheduleHelper.view.showWarning(scheduleHelper.deviceId);
    }

    @Override
    public void showProgress() {
        scheduleHelper.view.showTitle(scheduleHelper.deviceId);
    }

    @Override
    public void onRegionChosen(String region, String name) {
        // The null check skips the update when no details view is attached, and the same pattern
        // repeats in the other details-view calls below.
        DetailsView detailsView = deviceSettings.view;
        if (detailsView != null) {
            detailsView.setRegion(name);
        }
    }

    @Override
    public void confirmElectrician(String message) {
        DetailsView detailsView = deviceSettings.view;
        if (detailsView != null) {
            detailsView.showDamageWarning(message);
        }
    }

    @Override
    public void previewPercent(int percent) {
        // For example, with maxAmount 40 and percent 25, 40 / 100.0 * 25 = 10.0 is shown as the
        // description but not applied; applyPercent is the method that applies it.
        powerControl.updateDescription(powerControl.maxAmount() / 100.0 * percent);
    }

    @Override
    public void showRetry() {
        scheduleHelper.view.showError(scheduleHelper.deviceId);
    }

    @Override
    public void onEnabledChanged(boolean hasValue) {
        // When true, the current limit is refreshed, and when false, the presenter falls back to
        // the minimum charge.
        if (hasValue) {
            powerControl.refreshLimit();
        } else {
            powerControl.applyMinCharge();
        }
    }

    @Override
    public void finishLoading() {
        scheduleHelper.view.showSuccess();
    }

    @Override
    public void selectAmps(String status) {
        DetailsView detailsView = deviceSettings.view;
        if (detailsView != null) {
            detailsView.showElectricianWarning(status);
        }
    }

    @Override
    public void confirmDamage(String status) {
        DetailsView detailsView = deviceSettings.view;
        if (detailsView != null) {
            detailsView.setAmps(status);
        }
    }

    @Override
    public void onRegionClick() {
        DetailsView detailsView = deviceSettings.view;
        if (detailsView != null) {
            detailsView.openRegionChooser();
        }
    }

    @Override
    public void applyPercent(int percent) {
        // Dividing by 100.0 keeps the result a double. For example, maxAmount 32 and percent 50
        // give 16.0, which is set as the limit first and then shown.
        double value = powerControl.maxAmount() / 100.0 * percent;
        powerControl.setChargeLimit(value);
        powerControl.updateDescription(value);
    }
}
