/*
 * Declares the contract for working with one charging device. Synchronous getters expose cached
 * values such as the schedule, charge info, status, limit and connection state. Most reads and
 * writes are asynchronous: they return an AsyncResult and also accept a ResultCallback. A Listener
 * installed with setListener hears about failures, connecting and disconnecting, settings, status,
 * connection-state and charge changes, and progress. readNotifications and uploadFile are the
 * blocking exceptions, and they throw JBException or JSONException straight to the caller.
 */
package app.box.cache;

import com.renlario.drasatra.data.JBException;

import app.api.v2.CloudApi;
import app.device.add.AsyncResult;
import app.device.add.AsyncResult.ResultCallback;
import device.notification.NotificationSettings;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A connection interface that specifies various functionalities related to connecting
 * to and interacting with a charging device.
 */
public interface Connection {
    /**
     * ConnectionState is an enum type that specifies basic connection state values.
     */
    enum ConnectionState {
        CONNECTING,

        CONNECTED,

        ERROR,

        NOTOKEN,

        NOTRANSPORT
    }

    /**
     * Callbacks for connection, state, settings and charge changes.
     */
    interface Listener {
        /**
         * Every callback passes the Connection it concerns, except onProgress, which passes a
         * MisaRelDevice.
         */
        void onFailure(Connection con, Exception e);

        void onConnected(Connection con);

        void onDisconnected(Connection con);

        void onSettingsUpdated(Connection con, ChargeSchedule settings);

        void onStatusChanged(Connection con, ChargerStatus state);

        /**
         * onConnectionChanged carries a ConnectionState value, while onStatusChanged carries a
         * ChargerStatus, so the two callbacks report separate kinds of state.
         */
        void onConnectionChanged(Connection con, ConnectionState state);

        void onChargeChanged(Connection con, DeviceInfo charge);

        void onProgress(MisaRelDevice device, int progress);
    }

    boolean isConnected();

    boolean isOnline();

    /**
     * This is a blocking call, unlike the AsyncResult methods. It returns Credentials directly and
     * lets JBException or JSONException reach the caller.
     */
    Credentials readNotifications() throws JBException, JSONException;

    ChargeSchedule getSchedule();

    Exception getLastError();

    boolean isTariffOptimizationActive();

    NotificationSettings getNotifications();

    /**
     * Like most asynchronous methods here, it returns an AsyncResult of the same type as its
     * ResultCallback, so the caller gets both a callback and a handle on the result.
     */
    AsyncResult<DeviceInfo> fetchChargeState(ResultCallback<DeviceInfo> callback);

    /**
     * This is the only AsyncResult method without a ResultCallback parameter, so its ChargerStatus
     * is reached through the returned AsyncResult.
     */
    AsyncResult<ChargerStatus> fetchCharge();

    AsyncResult<Boolean> fetchFlag(ResultCallback<Boolean> callback);

    AsyncResult<Boolean> updateChargeFlag(DeviceInfo charge, ResultCallback<Boolean> callback);

    /**
     * Builds the URL of the given path on this device under the given base.
     *
     * @param path the path under the device
     * @param base the base URL
     */
    String buildUrl(String path, String base);

    AsyncResult<Boolean> updateBooleanSetting(String setting, ResultCallback<Boolean> callback);

    AsyncResult<Boolean> updateSchedule(StepState state, ResultCallback<Boolean> callback);

    AsyncResult<Boolean> applySchedule(StepState state, ResultCallback<Boolean> callback);

    AsyncResult<Boolean> deleteCar(String setting, ResultCallback<Boolean> callback);

    void reconnect();


    AsyncResult<Boolean> updateAppSetting(ChargeSchedule settings, ResultCallback<Boolean> callback);

    /**
     * The Credentials are declared as a LinkedList, so callers must supply that concrete type
     * rather than any List.
     */
    AsyncResult<JSONObject> sendNotifications(BillingDetails details, LinkedList<Credentials> creds, ResultCallback<JSONObject> callback);

    AsyncResult<Boolean> updateNotifications(NotificationSettings settings, ResultCallback<Boolean> callback);

    void setLimit(float newLimit);

    AsyncResult<Boolean> fetchIsCharging(ResultCallback<Boolean> callback);

    String getId();

    String getName();

    ChargerStatus getState();

    ConnectionState getConnectionState();

    ChargeSessionTracker getTransport();

    /**
     * All four fetchDetail methods yield a PointSeries. They differ in the argument that picks the
     * series: a unit id, a ChargeMode, a setting name, or a start and end pair given as boxed
     * Longs.
     */
    AsyncResult<PointSeries> fetchDetail(String unitId, ResultCallback<PointSeries> callback);

    AsyncResult<PointSeries> fetchDetailById(ChargeMode modeId, ResultCallback<PointSeries> callback);

    AsyncResult<PointSeries> fetchDetailByName(String setting, ResultCallback<PointSeries> callback);

    AsyncResult<PointSeries> fetchDetailRange(Long start, Long end, ResultCallback<PointSeries> callback);

    AsyncResult<JSONObject> fetchJson(ResultCallback<JSONObject> callback);

    /**
     * This is blocking like readNotifications: it returns a JSONObject directly and throws
     * JBException or JSONException instead of using a callback. Its listener is a
     * ProgressRequestBody.ProgressListener, separate from the Connection Listener.
     */
    JSONObject uploadFile(File selectedFile, String fileName, ProgressRequestBody.ProgressListener listener) throws JBException, JSONException;

    AsyncResult<String> readString(String setting, ResultCallback<String> callback);

    AsyncResult<ChargeSchedule> fetchSettings(ResultCallback<ChargeSchedule> callback);

    AsyncResult<NotificationSettings> fetchNotifications(ResultCallback<NotificationSettings> callback);

    boolean removeListener(Listener listener);

    AsyncResult<String> readStringValue(String setting, ResultCallback<String> callback);

    AsyncResult<String> fetchString(String value, ResultCallback<String> callback);

    AsyncResult<String> fetchId(ResultCallback<String> callback);

    void setEnabled(boolean flag);

    void setCallback(CarInfo car);

    BoxType getConfig();

    void updateInfo(DeviceInfo settings);

    /**
     * This installs the Listener that receives the callbacks declared above. removeListener gives
     * a listener up and reports the outcome as a boolean.
     */
    void setListener(Listener listener);

    DeviceInfo getCharge();

    void setOverride(ChargeOverride charge);

    float getLimit();

    AsyncResult<ChargeSession.ChargeSessionList> fetchStatus(String value, ResultCallback<ChargeSession.ChargeSessionList> callback);

    AsyncResult<Boolean> addCar(CarModel carInfo, ResultCallback<Boolean> callback);

    AsyncResult<Boolean> updateUtility(Utility utility, Tariff2 tariff, ResultCallback<Boolean> callback);

    AsyncResult<JSONObject> fetchInfo(ResultCallback<JSONObject> callback);

    AsyncResult<List<UtilityRates>> fetchUtilities(ResultCallback<List<UtilityRates>> callback);

    AsyncResult<Boolean> updateCar(CarModel info, ResultCallback<Boolean> callback);

    AsyncResult<Boolean> updateEnabled(boolean isCharging, ResultCallback<Boolean> callback);

    AsyncResult<Boolean> fetchEnabled(ResultCallback<Boolean> callback);

    CloudApi getLink();
}
