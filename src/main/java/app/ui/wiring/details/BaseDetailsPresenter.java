/*
 * Presenter for the device details screen: it handles user actions forwarded by the view, drives
 * the two-step amps confirmation, loads time zones in the background and writes edited details
 * back to the Connection when the view is dropped. The view field is set from outside and cleared
 * in dropView, so each call into it is guarded by a null check and late results are dropped.
 * selectAmps, confirmElectrician and confirmDamage form a chain: electrician warning, then damage
 * warning, then setting the field. Of the Connection callbacks, only charge changes do anything.
 */
package app.ui.wiring.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.CarsProvider;
import app.api.v2.CloudApi;
import app.box.cache.ChargeSchedule;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.box.cache.TimeZoneInfo;
import app.ownership.pin.OwnershipPairing;
import app.device.add.AsyncLoader;

import com.renlario.drasatra.data.JBException;
import com.renlario.juicenetenterprise.R;

import mvp.base.Presenter;

import org.json.JSONArray;

public class BaseDetailsPresenter implements Presenter, DetailsActions, Connection.Listener {
    /**
     * Assigned from outside this class; null before a view is attached and after dropView.
     */
    public DetailsView view;
    public final CarsProvider connectionsProvider;
    public Connection device;
    public OwnershipPairing pairing;
    public Context context;

    public BaseDetailsPresenter(Connection device, CarsProvider connectionsProvider, OwnershipPairing pairing, Context ctx) {
        this.device = device;
        this.connectionsProvider = connectionsProvider;
        this.pairing = pairing;
        this.context = ctx;
    }


    /**
     * The base version hides the progress section; DetailsPresenter overrides it to show the
     * section.
     */
    public void onLoadStarted() {
        if (view != null) {
            view.hideProgress();
        }
    }


    @Override
    public void reload() {
        // The view's reset ownership button lands here and hands over to the pairing dialog.
        pairing.showResetDialog();
    }

    @Override
    public void onStatusChanged(Connection device, ChargerStatus status) {

    }

    @Override
    public void onRegionChosen(String regionCode, String regionName) {
        if (view != null) {
            view.setRegion(regionName);
        }
    }


    @Override
    public void dropView() {
        // Details are collected before the view reference is cleared, because collectDetails reads
        // the widgets. The device is updated only when the collected info differs.
        if (view != null && device != null) {
            // The device's online state decides whether the phase selection is read back.
            DeviceInfo deviceInfo = view.collectDetails(device.getCharge(), device.isOnline());
            if (!deviceInfo.equals(device.getCharge())) {
                device.updateInfo(deviceInfo);
            }
        }
        view = null;
        if (device != null) {
            // Stops further Connection callbacks once the screen is gone.
            device.removeListener(this);
        }
    }


    public void onAmpsPickerReady() {

    }

    @Override
    public void onConnected(Connection device) {

    }


    @Override
    public void onDisconnected(Connection device) {

    }


    @Override
    public void onConnectionChanged(Connection device, Connection.ConnectionState state) {

    }


    @Override
    public void onSettingsUpdated(Connection device, ChargeSchedule schedule) {

    }


    @Override
    public void onChargeChanged(Connection device, DeviceInfo deviceInfo) {
        this.device = device;
        // Keeps the newest Connection and asks the provider to refresh.
        connectionsProvider.refresh();
    }

    @Override
    public void onFailure(Connection device, Exception ex) {

    }

    @Override
    public void onProgress(MisaRelDevice device, int status) {

    }

    @Override
    public void confirmElectrician(String amps) {
        if (view != null) {
            view.showDamageWarning(amps);
        }
    }

    @Override
    public void selectAmps(String amps) {
        if (view != null) {
            view.showElectricianWarning(amps);
        }
    }

    @Override
    public void confirmDamage(String amps) {
        if (view != null) {
            view.setAmps(amps);
        }
    }

    @Override
    public void onRegionClick() {
        if (view != null) {
            view.openRegionChooser();
        }
    }

    /**
     * Fetches the time zone list through the device's CloudApi in the background, then caches it
     * in default shared preferences and fills the spinner.
     */
    public class TimeZoneLoader extends AsyncLoader {
        @Override
        public Object compute(Object data) throws JBException {
            CloudApi requestData = (CloudApi) data;
            // A missing api fails the task with a JBException.
            if (requestData == null) {
                throw new JBException(1202, null, null);
            }
            return requestData.getTimezones();
        }

        @Override
        public void onTaskFinished(Object requestData, Object resultData, Throwable error) {
            JSONArray result = (JSONArray) resultData;
            if (error != null) {
                try {
                    if (view != null) {
                        // The spinner is left with a single, disabled message entry.
                        view.showSpinnerMessage(R.string.jb_details_failed_to_load_time_zones, device);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor edit = preferences.edit();
                // Caches the raw JSON and copies the actual version into the saved version. If no
                // actual version is stored, the lookup yields null, the resulting exception is
                // printed, and only the zones are saved.
                edit.putString("time_zone_key", result.toString());
                try {
                    edit.putString("saved_time_zone_version",
                            preferences.getAll().get("actual_time_zone_version").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                edit.apply();
                if (view != null) {
                    TimeZoneInfo[] timezones = TimeZoneInfo.parseArray(result);
                    view.setSpinnerItems(timezones, device);
                }
            }
        }

        @Override
        public void onAllTasksFinished() {
        }
    }

    /**
     * Requires a non-null device, whose link is passed to the loader as its CloudApi. The loading
     * message disables the spinner until the result arrives.
     */
    public final void loadTimeZones() {
        if (view != null) {
            view.showSpinnerMessage(R.string.jb_details_loading_time_zones, device);
        }
        new TimeZoneLoader().execute(device.getLink());
    }
}
