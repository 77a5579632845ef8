/*
 * Implements the settings screen view by passing each JnSettingsView call to one of four sub-views
 * built over the same inflated layout: a details view, a charging stats view, a minimum-charge
 * slider view and a schedule view. onResume attaches the presenter to this fragment and onPause
 * detaches it. The sub-views are created in onViewCreated, which Android runs before onResume, so
 * they exist by the time the presenter is first attached.
 */
package app.drasatra.add.contract;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.device.add.TimeZoneAdapter;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.TimeZoneInfo;
import app.ui.base2.BaseScreenFragment;
import app.ui.binding.SettingsBinding;
import app.drasatra.ui.device.settings.actions.BaseLocationView;
import app.ui.wiring.details.AbstractDetailsView;
import app.charge.limit.MinChargeView;
import app.charge.summary.ChargingStatsView;
import app.util.ExtensionsKt;

import com.renlario.drasatra.schedule.ScheduleActivity;
import com.renlario.juicenetenterprise.R;

public class JnSettingsFragment extends BaseScreenFragment implements JnSettingsView {

    /**
     * This field is assigned outside this class. It must be set before onViewCreated, because the
     * details, charge-limit and schedule views capture it when they are built.
     */
    public JnSettingsPresenter presenter;
    /**
     * These fields stay null until onViewCreated runs, and every view method dereferences one of
     * them, so the presenter must not call in before then.
     */
    public AbstractDetailsView settingsView;
    public ChargingStatsView statusView;
    public MinChargeView chargeControlView;
    public BaseLocationView scheduleView;

    @Override
    public String getScreenName() {
        return "MisaRel Device Settings screen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is used here only to reach the root view. onViewCreated binds the same view
        // again to hand the binding to the details view.
        return SettingsBinding.bind(inflater.inflate(R.layout.fragment_jnsettings, null, false)).root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here pairs with attaching in onResume, so each resume reruns the presenter's
        // takeView setup, including the device loading and listener registration.
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The anonymous subclasses supply the host activity. The not-found toast and close use
        // getActivity, and showWarning uses getHostActivity. Fragment.getActivity returns null
        // once the fragment is detached, so these calls need an attached fragment.
        settingsView = new AbstractDetailsView(presenter, SettingsBinding.bind(view)) {
            @Override
            public Activity getActivity() {
                return JnSettingsFragment.this.getActivity();
            }
        };
        statusView = new ChargingStatsView(view);
        chargeControlView = new MinChargeView(presenter, view);
        scheduleView = new BaseLocationView(view, presenter) {
            @Override
            public Activity getHostActivity() {
                return JnSettingsFragment.this.getActivity();
            }
        };
    }

    @Override
    public void setRegion(String name) {
        settingsView.regionView.setText(name);
    }

    @Override
    public void showDamageWarning(String message) {
        settingsView.showDamageWarning(message);
    }

    @Override
    public void showDetails(DeviceInfo device) {
        settingsView.showDetails(device);
    }

    @Override
    public void showDeviceNotFound() {
        // The toast uses the details view's activity as its context. SettingsController.takeView
        // calls this when no device exists and then calls close, which finishes that same
        // activity.
        Toast.makeText(settingsView.getActivity(), R.string.cant_find_juice_net_device, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showElectricianWarning(String status) {
        settingsView.showElectricianWarning(status);
    }

    @Override
    public void setAmps(String status) {
        settingsView.ampsView.setText(status);
    }

    @Override
    public void setStatusName(String stateName) {
        statusView.setStatusName(stateName);
    }

    @Override
    public void setVoltage(String voltage) {
        statusView.setVoltage(voltage);
    }

    @Override
    public void setCurrent(double current) {
        statusView.setCurrent(current);
    }

    @Override
    public void setFrequency(double power) {
        statusView.setFrequency(power);
    }

    @Override
    public void setPower(double power) {
        statusView.setPower(power);
    }

    @Override
    public void hideSlider() {
        chargeControlView.getContainer();
        // The bar takes no space, and the switch is unchecked to match.
        chargeControlView.getSeekBar().setVisibility(View.GONE);
        chargeControlView.getSwitchView().setChecked(false);
    }

    @Override
    public void showSlider() {
        // The switch is checked to match.
        chargeControlView.getSeekBar().setVisibility(View.VISIBLE);
        chargeControlView.getSwitchView().setChecked(true);
    }

    @Override
    public void clearView() {
        MinChargeView chargeControlView = this.chargeControlView;
        // clearView shows the charge-limit container. takeView calls it only when the device has a
        // valid charge limit, and calls resetView otherwise. The check skips setting the
        // visibility when the container is already visible.
        if (chargeControlView.getContainer().getVisibility() != View.VISIBLE) {
            chargeControlView.getContainer().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetView() {
        // GONE rather than INVISIBLE, so the hidden charge-limit section takes no layout space.
        chargeControlView.getContainer().setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int progress) {
        chargeControlView.getSeekBar().setProgress(progress);
    }

    @Override
    public void setDescription(String description) {
        chargeControlView.setDescription(description);
    }

    @Override
    public void showLoadError(Exception e) {
        settingsView.showLoadError(e);
    }

    @Override
    public void setupAmpsPicker() {
        settingsView.setupAmpsPicker();
    }

    @Override
    public void showProgress() {
        settingsView.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        settingsView.progressView.setVisibility(View.GONE);
    }

    @Override
    public DeviceInfo collectDetails(DeviceInfo device, boolean refresh) {
        return settingsView.collectDetails(device, refresh);
    }

    @Override
    public void openRegionChooser() {
        settingsView.openRegionChooser();
    }

    @Override
    public void showSpinnerMessage(int index, Connection device) {
        settingsView.showSpinnerMessage(index, device);
    }

    @Override
    public void setEnabled(boolean shown) {
        // takeView passes the schedule helper's enabled flag here on each attach.
        scheduleView.setEnabled(shown);
    }

    @Override
    public void showMessage(String boxId) {
        // SettingsController passes the schedule helper's device id here, which is an empty string
        // when the helper was built without a device.
        scheduleView.showMessage(boxId);
    }

    @Override
    public void showTitle(String boxId) {
        scheduleView.showTitle(boxId);
    }

    @Override
    public void showError(String boxId) {
        scheduleView.showError(boxId);
    }

    @Override
    public void showDialog() {
        scheduleView.showDialog();
    }

    @Override
    public void showSuccess() {
        scheduleView.showSuccess();
    }

    @Override
    public void clearInput() {
        scheduleView.clearInput();
    }

    @Override
    public void initSpinner() {
        AbstractDetailsView settingsView = this.settingsView;
        // The adapter is built from the details view's context. takeView calls this when the
        // device does not support fetching time zones, so the spinner gets only this adapter and
        // no list loaded from the server.
        settingsView.utcSpinner.setAdapter(new TimeZoneAdapter(settingsView.nameView.getContext()));
    }

    @Override
    public void setSpinnerItems(TimeZoneInfo[] timeZones, Connection device) {
        settingsView.setSpinnerItems(timeZones, device);
    }

    @Override
    public void close() {
        // This finishes the whole host activity, not only this fragment.
        settingsView.getActivity().finish();
    }

    @Override
    public void showWarning(String boxID) {
        // Starts the schedule screen for the box through the schedule view's host activity.
        // SettingsController.showEmptyState calls this with the schedule helper's device id.
        ScheduleActivity.start(scheduleView.getHostActivity(), boxID, 504);
    }
}
