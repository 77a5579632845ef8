/*
 * Represents one cloud-connected charging unit. It caches the unit's info, status, schedule,
 * notification settings and tariff flag, polls status through a Handler, and runs each cloud
 * request as an ApiTask. ApiTask.start raises a per-trigger counter in requestCounters and keeps
 * the new count as the task's sequence. execute then posts to the unit or account URL on a pool
 * thread, and finish stores the value through accept, calls the caller's callback and notifies
 * listeners. Set tasks raise infoSeq, stateSeq or scheduleSeq so that older fetch results are
 * ignored. fetchCharge chains polls by posting refreshRunnable with a delay chosen from the last
 * outcome.
 */
package app.box.cache;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import device.notification.NotificationSettings;
import app.device.add.AppLog;
import app.device.add.AsyncResult;
import com.renlario.drasatra.data.JBException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device passes itself to its own TriggerFlags as the owner.
 */
public class MisaRelDevice implements Connection, TriggerFlags.TriggerOwner {
    public final DeviceInfo2 config;
    public final String deviceId;
    /**
     * ApiTask.start raises currentValues and finish raises baselineValues, both at index trigger -
     * 1, once each per task.
     */
    public final TriggerFlags requestCounters = new TriggerFlags(this);
    /**
     * Unit token, replaced by the pair, add-unit and share tasks; they also copy it into the
     * ChargingSession that unit requests read.
     */
    public String token;
    /**
     * Cached server data. Fetch tasks fill these in their accept, and FetchStateTask patches
     * info's time zone from state.
     */
    public DeviceInfo info;
    public ChargeSchedule schedule;
    public ChargerStatus state;
    public boolean tariffOptimizationEnabled;
    public NotificationSettings notification;
    /**
     * Built with this device and the same handler before any other field is set.
     */
    public final ChargeSessionTracker transport;
    public CloudApi api;
    /**
     * Null when no CloudApi was given. Every ApiTask then fails with JBException 1202 before
     * contacting the server.
     */
    public CloudApi.Session transportSession;
    /**
     * The constructor sets NOTRANSPORT directly. fetchCharge changes the state through
     * setConnectionState, which tells listeners.
     */
    public Connection.ConnectionState connectionState = ConnectionState.NOTOKEN;
    public final Handler handler;
    /**
     * Iterated on the main thread by finish, fetchCharge and setConnectionState. setListener keeps
     * it free of duplicates.
     */
    public final ArrayList<Connection.Listener> listeners = new ArrayList<>();
    /**
     * Counts consecutive failed status polls. A successful poll resets it, and reaching 3 switches
     * to ERROR.
     */
    public int errorCount = 0;
    /**
     * Written by every ApiTask's finish: the error of the last finished task, or null after a
     * success.
     */
    public Exception lastException = null;
    /**
     * infoTime, scheduleTime and notificationTime are SystemClock.elapsedRealtime values from the
     * last accepted fetch. Zero means never fetched, and FetchStateTask refetches in that case.
     */
    public long infoTime = 0;
    public long scheduleTime = 0;
    public long notificationTime = 0;
    /**
     * Handles of the latest requests. fetchCharge returns stateRequest while it is unfinished, and
     * FetchStateTask only starts a new fetch when the stored handle is null or done.
     */
    public AsyncResult<DeviceInfo> infoRequest = null;
    public AsyncResult<ChargerStatus> stateRequest = null;
    public AsyncResult<ChargeSchedule> scheduleRequest = null;
    public AsyncResult<NotificationSettings> notificationRequest = null;
    /**
     * Write watermarks. A set task stores the current counter value of the matching fetch trigger
     * here, and fetch results whose sequence is at or below it are dropped.
     */
    public long infoSeq = 0;
    public long stateSeq = 0;
    public long scheduleSeq = 0;
    /**
     * When false, fetchCharge stops scheduling further polls, so the loop ends after the current
     * request.
     */
    public boolean reconnect = true;
    /**
     * Posted to handler with a delay for each scheduled poll. fetchCharge and release remove
     * pending copies first, so a new delay replaces any earlier one.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchCharge();
        }
    };
    /**
     * Kept only on the client: setLimit and getLimit use it, and fromJson restores it. The default
     * is 1.0.
     */
    public float savedEnergyToAdd = 1.0F;
    public String fallbackName;


    /**
     * The unit token is copied into the new session because unit requests send
     * chargingSession.token, not the device field.
     */
    public MisaRelDevice(String unitId, String session, String label, DeviceInfo2 config_, CloudApi cloudApi, Handler aHandler) {
        transport = new ChargeSessionTracker(this, aHandler);
        this.config = config_;
        api = cloudApi;
        handler = aHandler;
        deviceId = unitId;
        fallbackName = label;
        token = session;
        // Without a CloudApi there is no session, so the state is set to NOTRANSPORT without
        // notifying anyone (no listeners exist yet).
        if (cloudApi != null) {
            transportSession = cloudApi.createSession(unitId, config_);
            ((ChargingSession) transportSession).token = token;
        } else {
            transportSession = null;
            connectionState = ConnectionState.NOTRANSPORT;
        }
    }

    /**
     * Rebuilds a device from saved JSON and returns null when there is no "info" object. Schedule
     * and notification settings are restored when present, and notification settings that fail to
     * parse are dropped. The status is left null. The new device immediately starts an info fetch,
     * a status poll and a BoxUpdater run.
     */
    public static MisaRelDevice fromJson(JSONObject json, BoxManager manager, Handler aHandler) throws JSONException {
        String transport = json.optString("transport");
        JSONObject infoJson = json.optJSONObject("info");
        final DeviceInfo info = infoJson == null ? null : new DeviceInfo(infoJson);
        JSONObject scheduleJson = json.optJSONObject("schedule");
        ChargeSchedule schedule = scheduleJson == null ? null : new ChargeSchedule(scheduleJson);
        JSONObject notificationJson = json.optJSONObject("notification");
        NotificationSettings notification = null;
        if (notificationJson != null) {
            try {
                notification = new NotificationSettings(notificationJson);
            } catch (JSONException ignored) {
            }
        }

        if (transport != null && info != null) {
            // The unit id comes from the saved info, and the token and label are null when their
            // keys are missing.
            MisaRelDevice misaRelDevice = new MisaRelDevice(info.id, json.optString("token", null), json.optString("juice_net_device_name", null), manager.deviceInfo, manager.api, aHandler);
            misaRelDevice.info = info;
            misaRelDevice.schedule = schedule;
            misaRelDevice.state = null;
            misaRelDevice.notification = notification;
            if (json.has("saved_energy_to_add")) {
                // A missing "saved_energy_to_add" key keeps the 1.0 default.
                misaRelDevice.savedEnergyToAdd = (float) json.getDouble("saved_energy_to_add");
            }

            misaRelDevice.tariffOptimizationEnabled = json.optBoolean("IS_TARIFF_OPTIMIZATION_ENABLED", false);
            misaRelDevice.fetchChargeState(null);
            misaRelDevice.fetchCharge();
            new BoxManager.BoxUpdater(misaRelDevice.deviceId, new DeviceHolder(misaRelDevice)).execute(manager.api);
            return misaRelDevice;
        }
        return null;
    }

    @Override
    public boolean isOnline() {
        // True when BoxIdentifier classifies the id as one particular BoxType, or when the id has
        // nine characters and starts with "3737". Because && binds tighter than ||, the null check
        // guards only the second test.
        return BoxIdentifier.getBoxType(deviceId) == BoxType.JUICE_BOX_EU
                || deviceId != null && deviceId.startsWith("3737") && deviceId.length() == 9;
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    @Override
    public String getId() {
        return deviceId;
    }

    @Override
    public String getName() {
        // Name order: the name from cached info, then the non-empty label given at construction,
        // then a fixed default.
        if (info != null) {
            return info.getDisplayName();
        }

        if (fallbackName != null && !fallbackName.isEmpty()) {
            return fallbackName;
        }
        return "MisaRel Device";
    }

    @Override
    public BoxType getConfig() {
        return BoxIdentifier.getBoxType(deviceId);
    }

    @Override
    public Exception getLastError() {
        return lastException;
    }

    @Override
    public CloudApi getLink() {
        return api;
    }

    @Override
    public DeviceInfo getCharge() {
        return info;
    }

    @Override
    public ChargerStatus getState() {
        return state;
    }

    @Override
    public ChargeSchedule getSchedule() {
        return schedule;
    }

    @Override
    public NotificationSettings getNotifications() {
        return notification;
    }

    @Override
    public ChargeSessionTracker getTransport() {
        return transport;
    }

    @Override
    public boolean isTariffOptimizationActive() {
        // While the cached status reports an override, this is false whatever the stored flag
        // says.
        if (state != null && state.overridden) {
            return false;
        }
        return tariffOptimizationEnabled;
    }

    @Override
    public boolean isConnected() {
        // True only when cached info has restrictions and at least one of setTou, setNotifications
        // and setOverride carries a non-empty activationUrl. Null info, null restrictions or
        // all-null responses give false.
        return info != null &&
                (info.restrictions != null && (info.restrictions.setTou != null
                        || info.restrictions.setNotifications != null
                        || info.restrictions.setOverride != null)
                        && new ArrayList<>(Arrays.asList(info.restrictions.setTou,
                        info.restrictions.setNotifications,
                        info.restrictions.setOverride))
                        .stream().anyMatch(commandResponse -> commandResponse != null
                                && commandResponse.activationUrl != null
                                && !commandResponse.activationUrl.isEmpty()));
    }

    @Override
    public void setListener(Listener listener) {
        // A listener already registered is not added again, so it hears each event once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public boolean removeListener(Listener listener) {
        return listeners.remove(listener);
    }

    public void release(boolean closeSession) {
        // Stops the scheduled poll, tells each listener onDisconnected, then empties the list.
        handler.removeCallbacks(refreshRunnable);
        // The list is copied because onDisconnected may call removeListener while the loop runs.
        Connection.Listener[] copy = listeners.toArray(new Connection.Listener[listeners.size()]);
        for (Connection.Listener listener : copy) {
            listener.onDisconnected(this);
        }
        listeners.clear();
    }

    public final boolean setConnectionState(ConnectionState newState) {
        // An unchanged state returns false without notifying anyone. Otherwise the state is stored
        // first, so listeners reading getConnectionState see the new value.
        if (connectionState == newState)
            return false;

        new StringBuilder("Switch state ").append(deviceId).append(": ").append(connectionState).append(" -> ").append(newState).toString();
        connectionState = newState;
        for (Connection.Listener listener : listeners) {
            listener.onConnectionChanged(this, connectionState);
        }
        return true;
    }

    @Override
    public AsyncResult<ChargerStatus> fetchCharge() {
        // A status request still running is returned, so repeated calls share one request.
        if (stateRequest != null && !stateRequest.isDone())
            return stateRequest;

        // A pending delayed poll is cancelled so that the poll started here takes its place.
        handler.removeCallbacks(refreshRunnable);
        // Only ERROR and NOTOKEN are shown as CONNECTING while this poll runs; other states stay
        // until the result arrives.
        if (connectionState == ConnectionState.ERROR || connectionState == ConnectionState.NOTOKEN)
            setConnectionState(ConnectionState.CONNECTING);

        stateRequest = new FetchStateTask(this, 5)
                .start(new AsyncResult.ResultCallback<ChargerStatus>() {
                    @Override
                    public void onResult(AsyncResult<ChargerStatus> result) {
                        // finish runs FetchStateTask.accept before this callback, so on success
                        // the state field holds the newest accepted status.
                        Exception error = result.getError();
                        // delay until the next poll, in seconds
                        long nextPoll;
                        if (error != null) {
                            errorCount++;
                            boolean noToken = false;
                            boolean underMaintenance = false;
                            if (error instanceof JBException) {
                                int errorCode = ((JBException) error).errorCode;
                                noToken = errorCode == 1007;
                                underMaintenance = errorCode == 1202;
                            }

                            // Codes 1007 and 1202 wait an hour before the next poll; 1202 is also
                            // what doInBackground throws when there is no session. Other errors
                            // retry after 20 seconds, and from the third consecutive error the
                            // state becomes ERROR with 35-second retries. Example: errors one and
                            // two wait 20 s, and error three sets ERROR and waits 35 s.
                            nextPoll = 3600;
                            if (noToken) {
                                setConnectionState(ConnectionState.NOTOKEN);
                            } else if (underMaintenance) {
                                setConnectionState(ConnectionState.NOTRANSPORT);
                            } else if (errorCount >= 3) {
                                setConnectionState(ConnectionState.ERROR);
                                nextPoll = 35;
                            } else {
                                nextPoll = 20;
                            }
                        } else {
                            errorCount = 0;
                            setConnectionState(ConnectionState.CONNECTED);
                            // The server's interval in seconds is used only when it lies in
                            // 1..300. For example, 0 or 600 become 10, and 60 stays 60.
                            long updateSeconds = state.updateInterval;
                            if (updateSeconds < 1 || updateSeconds > 300) {
                                updateSeconds = 10;
                            }
                            nextPoll = updateSeconds;
                        }
                        // nextPoll is in seconds while postDelayed takes milliseconds. Any poll
                        // queued in the meantime is replaced.
                        handler.removeCallbacks(refreshRunnable);
                        if (reconnect)
                            handler.postDelayed(refreshRunnable, nextPoll * 1000);
                    }
                });
        return stateRequest;
    }

    @Override
    public void reconnect() {
        // Starts a SelectCarCommand with a null car and no callback, on trigger 10, the same
        // counter the car tasks use.
        new SelectCarCommand(this, 10, null)
                .start(null);
    }

    @Override
    public AsyncResult<DeviceInfo> fetchChargeState(AsyncResult.ResultCallback<DeviceInfo> callback) {
        // Starts FetchInfoTask on trigger 1, the counter SetInfoTask reads into infoSeq.
        return new FetchInfoTask(this, 1)
                .start(callback);
    }

    @Override
    public AsyncResult<JSONObject> fetchInfo(AsyncResult.ResultCallback<JSONObject> callback) {
        // Starts DeleteProgramSignupTask, which posts "delete_program_signup_info" and returns the
        // raw response.
        return new DeleteProgramSignupTask(this, 11)
                .start(callback);
    }

    @Override
    public AsyncResult<PointSeries> fetchDetailById(final ChargeMode attribute,
                                              AsyncResult.ResultCallback<PointSeries> callback) {
        return new MisaRelDevice.ApiTask<PointSeries>(1) {
            @Override
            public boolean accept(PointSeries result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, PointSeries result) {
            }

            @Override
            public PointSeries execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                request.put("attribute", attribute.getAttributeName());
                return PricePoint.parseSeries(ApiClient.post(chargingSession.unitUrl, request, "get_plot", chargingSession.accountToken, chargingSession.token));
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<PointSeries> fetchDetail(String sessionId, AsyncResult.ResultCallback<PointSeries> callback) {
        return new MisaRelDevice.ApiTask<PointSeries>(1) {
            @Override
            public boolean accept(PointSeries result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, PointSeries result) {
            }

            @Override
            public PointSeries execute(CloudApi.Session session) throws JBException, JSONException {
                return ((ChargingSession) session).getPowerPlot(sessionId);
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<PointSeries> fetchDetailRange(final Long timeStart, final Long timeEnd, AsyncResult.ResultCallback<PointSeries> callback) {
        return new MisaRelDevice.ApiTask<PointSeries>(1) {
            @Override
            public boolean accept(PointSeries result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, PointSeries result) {
            }

            @Override
            public PointSeries execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                request.put("time_start", timeStart);
                request.put("time_end", timeEnd);
                request.put("attribute", "co2");
                request.put("intervals", 500);
                return PricePoint.parseSeries(ApiClient.post(chargingSession.unitUrl, request, "get_plot", chargingSession.accountToken, chargingSession.token));
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<Boolean> fetchFlag(AsyncResult.ResultCallback<Boolean> callback) {
        return new MisaRelDevice.ApiTask<Boolean>(8) {
            @Override
            public boolean accept(Boolean result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, Boolean result) {
                listener.onDisconnected(MisaRelDevice.this);
            }

            @Override
            public Boolean execute(CloudApi.Session session) throws JBException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                AppLog.logRequest("add_account_unit", true);
                AppLog.logResponse(ApiClient.post(chargingSession.unitUrl, request, "add_account_unit", chargingSession.accountToken, chargingSession.token).toString());
                return Boolean.TRUE;
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<String> readString(String pin, AsyncResult.ResultCallback<String> callback) {
        // Pairs with a PIN, then refetches info and restarts status polling before handing the
        // pairing result to callback. This happens whether pairing succeeded or failed. callback
        // must not be null, because it is called without a check.
        return new PairDeviceTask(this, 8, pin)
                .start(new AsyncResult.ResultCallback<String>() {
                    @Override
                    public void onResult(AsyncResult<String> result) {
                        fetchChargeState(new AsyncResult.ResultCallback<DeviceInfo>() {
                            @Override
                            public void onResult(AsyncResult<DeviceInfo> infoResult) {
                                fetchCharge();
                                callback.onResult(result);
                            }
                        });
                    }
                });
    }

    @Override
    public AsyncResult<String> fetchString(String unitId, AsyncResult.ResultCallback<String> callback) {
        // Same chain as readString, but the first step is AddUnitTask registering unitId. callback
        // must likewise not be null.
        return new AddUnitTask(this, 11, unitId)
                .start(new AsyncResult.ResultCallback<String>() {
                    @Override
                    public void onResult(AsyncResult<String> result) {
                        fetchChargeState(new AsyncResult.ResultCallback<DeviceInfo>() {
                            @Override
                            public void onResult(AsyncResult<DeviceInfo> infoResult) {
                                fetchCharge();
                                callback.onResult(result);
                            }
                        });
                    }
                });
    }

    @Override
    public AsyncResult<String> readStringValue(String pin, AsyncResult.ResultCallback<String> callback) {
        // ShareDeviceTask stores the returned token the same way PairDeviceTask does, but no info
        // refresh follows here.
        return new ShareDeviceTask(this, 11, pin)
                .start(callback);
    }

    @Override
    public AsyncResult<Boolean> fetchIsCharging(AsyncResult.ResultCallback<Boolean> callback) {
        return new MisaRelDevice.ApiTask<Boolean>(8) {
            @Override
            public boolean accept(Boolean result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, Boolean result) {
                listener.onDisconnected(MisaRelDevice.this);
            }

            @Override
            public Boolean execute(CloudApi.Session session) throws JBException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                ApiClient.post(chargingSession.unitUrl, request, "delete_account_unit", chargingSession.accountToken, chargingSession.token);
                return Boolean.TRUE;
            }
        }.start(callback);
    }

    public AsyncResult<Boolean> setOverride(ChargeOverride charge, AsyncResult.ResultCallback<Boolean> callback) {
        // Trigger 6 is one of the two numbers FetchStateTask.accept tests with isTriggered before
        // storing a status.
        return new SetOverrideTask(this, 6, charge)
                .start(callback);
    }

    @Override
    public void setOverride(ChargeOverride charge) {
        // No callback is passed here, but a failure still reaches every listener through
        // onFailure.
        setOverride(charge, null);
    }

    @Override
    public void setEnabled(boolean bChecked) {
        // Uses SetOverrideCommand on the same trigger 6 as setOverride.
        new SetOverrideCommand(this, 6, bChecked)
                .start(null);
    }

    @Override
    public void setLimit(float newValue) {
        // Only the local value changes; nothing is sent to the server.
        savedEnergyToAdd = newValue;
    }

    @Override
    public AsyncResult<Boolean> updateAppSetting(final ChargeSchedule dest, AsyncResult.ResultCallback<Boolean> callback) {
        // Writes the schedule through SetScheduleTask on trigger 4, the number FetchScheduleTask
        // tests with isTriggered.
        return new SetScheduleTask(this, 4, dest)
                .start(callback);
    }

    @Override
    public AsyncResult<ChargeSchedule> fetchSettings(AsyncResult.ResultCallback<ChargeSchedule> callback) {
        // Starts FetchScheduleTask on trigger 3, the counter SetScheduleTask reads into
        // scheduleSeq.
        return new FetchScheduleTask(this, 3)
                .start(callback);
    }

    @Override
    public AsyncResult<NotificationSettings> fetchNotifications(AsyncResult.ResultCallback<NotificationSettings> callback) {
        return new FetchNotificationTask(this, 11)
                .start(callback);
    }

    @Override
    public AsyncResult<String> fetchId(AsyncResult.ResultCallback<String> callback) {
        // Reads the unit's share PIN. A reply without "pin" fails the task with JSONException.
        return new MisaRelDevice.ApiTask<String>(11) {
            @Override
            public boolean accept(String s) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, String s) {
            }

            @Override
            public String execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                return ApiClient.post(chargingSession.unitUrl, request, "get_share_pin", chargingSession.accountToken, chargingSession.token).getString("pin");
            }
        }.start(callback);
    }

    @Override
    public void setCallback(CarInfo infoCallback) {
        // Selects a car through SelectCarCommand on trigger 10, shared with the car add, update
        // and delete tasks.
        new SelectCarCommand(this, 10, infoCallback)
                .start(null);
    }

    @Override
    public AsyncResult<Boolean> updateChargeFlag(DeviceInfo dest, AsyncResult.ResultCallback<Boolean> callback) {
        // Writes DeviceInfo through SetInfoTask on trigger 2. Its accept raises infoSeq so that
        // info fetches already under way are dropped.
        return new SetInfoTask(this, 2, dest)
                .start(callback);
    }

    @Override
    public void updateInfo(DeviceInfo dest) {
        updateChargeFlag(dest, null);
    }

    @Override
    public AsyncResult<Boolean> updateUtility(Utility newUtility, Tariff2 tariff, AsyncResult.ResultCallback<Boolean> callback) {
        return new SetTariffTask(this, 11, newUtility, tariff)
                .start(callback);
    }

    @Override
    public Credentials readNotifications() throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) transportSession;
        JSONObject request = new JSONObject();
        request.put("ID", deviceId);
        JSONObject result = ApiClient.post(chargingSession.unitUrl, request, "get_utilitybill_url", chargingSession.accountToken, chargingSession.token);
        return new Credentials(result.getString("uploadTo"), result.getString("downloadFrom"));
    }

    @Override
    public JSONObject uploadFile(File tempFile, String attachmentURL, ProgressRequestBody.ProgressListener listener) throws JBException, JSONException {
        String baseUrl = ApiClient.baseUrl;
        SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            String name = tempFile.getName();
            MediaType mediaType = MediaType.parse(ApiClient.getMimeType(tempFile.getPath()));
            multipartBuilder.addFormDataPart("images[0]", name, RequestBody.create(mediaType, tempFile));
            ProgressRequestBody body = new ProgressRequestBody(multipartBuilder.build(), listener);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(attachmentURL);
            requestBuilder.method("POST", body);
            requestBuilder.addHeader("User-Agent", "Android " + Build.VERSION.RELEASE);
            requestBuilder.addHeader("app-bundle-identifier", ApiClient.appBundleId);
            requestBuilder.addHeader("app-version", ApiClient.appVersion);
            requestBuilder.addHeader("api-version", "1.7.2226");
            // A default locale such as en_US is sent as en-US.
            requestBuilder.addHeader("Accept-Language", Locale.getDefault().toString().replaceAll("_", "-"));
            Request request = requestBuilder.build();
            request.headers().toString();
            Response response = ApiClient.httpClient.newCall(request).execute();
            // An HTTP failure, an empty body and unparsable JSON all become JBException 1201. An
            // IOException becomes 1200.
            if (!response.isSuccessful()) {
                // The response is closed before throwing because its body will not be read.
                response.close();
                throw new JBException(1201, "Internal error: invalid server", null);
            }
            String responseText = response.body().string();
            if (responseText == null || responseText.isEmpty()) {
                throw new JBException(1201, "Internal error: invalid server", null);
            }
            try {
                result = new JSONObject(responseText);
            } catch (JSONException e) {
                throw new JBException(1201, "Internal error: can't parse Json from server response", e);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            throw new JBException(1200, null, e);
        }
        // Even a parsed body goes through ApiClient.checkResponse before it is returned.
        ApiClient.checkResponse(result);
        result.toString(2);
        return result;
    }

    @Override
    public String buildUrl(String path, String base) {
        // Joins base, device id, token and path with slashes between the last three. For example,
        // base "B/", id "X1", token "T" and path "p" give "B/X1/T/p", so base must end with its
        // own separator.
        return String.format("%s%s/%s/%s", base, deviceId, token, path);
    }

    @Override
    public AsyncResult<Boolean> deleteCar(String carId, AsyncResult.ResultCallback<Boolean> callback) {
        // Car delete, add and update all run on trigger 10, and each task starts an info refresh
        // after success.
        return new DeleteCarTask(this, 10, carId)
                .start(callback);
    }

    @Override
    public AsyncResult<Boolean> addCar(CarModel car, AsyncResult.ResultCallback<Boolean> callback) {
        return new AddCarTask(this, 10, car)
                .start(callback);
    }

    @Override
    public AsyncResult<Boolean> updateCar(CarModel car, AsyncResult.ResultCallback<Boolean> callback) {
        return new UpdateCarTask(this, 10, car)
                .start(callback);
    }

    @Override
    public AsyncResult<Boolean> updateBooleanSetting(String garageId, AsyncResult.ResultCallback<Boolean> callback) {
        // Sets the garage id through SetGarageTask, also on trigger 10.
        return new SetGarageTask(this, 10, garageId)
                .start(callback);
    }

    @Override
    public AsyncResult<ChargeSession.ChargeSessionList> fetchStatus(final String continuityToken, AsyncResult.ResultCallback<ChargeSession.ChargeSessionList> callback) {
        return new MisaRelDevice.ApiTask<ChargeSession.ChargeSessionList>(11) {
            @Override
            public boolean accept(ChargeSession.ChargeSessionList result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, ChargeSession.ChargeSessionList result) {
            }

            @Override
            public ChargeSession.ChargeSessionList execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                if (continuityToken != null) {
                    request.put("continuity_token", continuityToken);
                }
                JSONObject response = ApiClient.post(chargingSession.unitUrl, request, "get_history", chargingSession.accountToken, chargingSession.token);
                ChargeSession.ChargeSessionList page = new ChargeSession.ChargeSessionList();
                // A missing "sessions" array fails the whole page, while a single malformed entry
                // is printed and skipped.
                JSONArray sessions = response.getJSONArray("sessions");
                for (int i = 0; i < sessions.length(); i++) {
                    try {
                        JSONObject sessionJson = sessions.getJSONObject(i);
                        page.add(new ChargeSession(sessionJson));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // next stays unset on a page whose reply has no continuity_token.
                if (response.has("continuity_token")) {
                    page.next = response.getString("continuity_token");
                }
                return page;
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<PointSeries> fetchDetailByName(final String sessionId, AsyncResult.ResultCallback<PointSeries> callback) {
        final AsyncResult<PointSeries> result = new AsyncResult<>();
        // Cost plot request with 500 intervals, narrowed to one session when sessionId is given.
        final ApiTask<PointSeries> first = new ApiTask<PointSeries>(1) {
            @Override
            public boolean accept(PointSeries result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, PointSeries result) {
            }

            @Override
            public PointSeries execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                request.put("attribute", "tariff_cost");
                request.put("intervals", 500);
                if (sessionId != null) {
                    request.put("session_id", sessionId);
                }
                return PricePoint.parseSeries(ApiClient.post(chargingSession.unitUrl, request, "get_plot", chargingSession.accountToken, chargingSession.token));
            }
        };
        final ApiTask<PointSeries> second = new ApiTask<PointSeries>(1) {
            @Override
            public boolean accept(PointSeries result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, PointSeries result) {
            }

            @Override
            public PointSeries execute(CloudApi.Session session) throws JBException, JSONException {
                return ((ChargingSession) session).getPowerPlot(sessionId);
            }
        };
        // the power plot is the result; the cost plot is merged in when both have finished
        second.start(new AsyncResult.ResultCallback<PointSeries>() {
            @Override
            public void onResult(final AsyncResult<PointSeries> r) {
                // A failed power plot completes the result with its error at once, whatever the
                // cost plot does.
                if (r.getResult() != null) {
                    final PointSeries ownResult = r.getResult();
                    // Both callbacks run from onPostExecute, and AsyncTask marks a task FINISHED
                    // only after that returns. So whichever callback runs second sees the other
                    // task FINISHED and completes the result.
                    if (first.getStatus() == AsyncTask.Status.FINISHED) {
                        // Cost points are interpolated in only when the cost plot produced a
                        // series with two enabled points. Otherwise the power plot is returned
                        // unchanged.
                        if (first.resultHolder != null && first.resultHolder.getResult() != null
                                && first.resultHolder.getResult().hasTwoEnabledPoints())
                            ownResult.addInterpolatedPoints(first.resultHolder.getResult());
                        result.complete(ownResult, null);
                        callback.onResult(result);
                    }

                } else {
                    result.complete(null, r.getError());
                    callback.onResult(result);
                }
            }
        });
        first.start(new AsyncResult.ResultCallback<PointSeries>() {
            @Override
            public void onResult(final AsyncResult<PointSeries> r) {
                if (second.getStatus() == AsyncTask.Status.FINISHED) {
                    // If the power plot failed, its own callback already completed the result, so
                    // nothing happens here.
                    if (second.resultHolder.getResult() != null) {
                        final PointSeries ownResult = second.resultHolder.getResult();
                        if (r.getResult() != null && r.getResult().hasTwoEnabledPoints())
                            ownResult.addInterpolatedPoints(r.getResult());
                        result.complete(ownResult, null);
                        callback.onResult(result);
                    }
                }
            }
        });
        return result;
    }

    @Override
    public AsyncResult<Boolean> updateEnabled(boolean newValue, AsyncResult.ResultCallback<Boolean> callback) {
        // SetTariffOptimizationTask sends the new flag and then refetches info. The cached flag is
        // not changed by this call.
        return new SetTariffOptimizationTask(this, 11, newValue)
                .start(callback);
    }

    @Override
    public AsyncResult<Boolean> fetchEnabled(AsyncResult.ResultCallback<Boolean> callback) {
        return new GetTariffOptimizationTask(this, 11)
                .start(callback);
    }

    @Override
    public float getLimit() {
        return savedEnergyToAdd;
    }

    @Override
    public AsyncResult<List<UtilityRates>> fetchUtilities(AsyncResult.ResultCallback<List<UtilityRates>> callbackUpdate) {
        return new MisaRelDevice.ApiTask<List<UtilityRates>>(11) {
            @Override
            public boolean accept(List<UtilityRates> result) {
                return true;
            }

            @Override
            public void notifyListener(Listener listener, List<UtilityRates> result) {
            }

            @Override
            public List<UtilityRates> execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                request.put("service_name", "Residential");
                JSONObject result = ApiClient.post(chargingSession.unitUrl, request, "get_location_tariffs", chargingSession.accountToken, chargingSession.token);
                List<UtilityRates> tariffs = new ArrayList<>();
                JSONArray tariffsArray = result.getJSONArray("items");
                for (int i = 0; i < tariffsArray.length(); ++i) {
                    try {
                        tariffs.add(UtilityRates.parse(tariffsArray.getJSONObject(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return tariffs;
            }
        }.start(callbackUpdate);
    }

    @Override
    public AsyncResult<JSONObject> sendNotifications(final BillingDetails details,
                                                        final LinkedList<Credentials> images,
                                                        AsyncResult.ResultCallback<JSONObject> callback) {
        return new ApiTask<JSONObject>(11) {
            @Override
            public boolean accept(JSONObject result) {
                // Returning false means listeners are not told of a success; failures still reach
                // them through onFailure.
                return false;
            }

            @Override
            public void notifyListener(Listener listener, JSONObject result) {
            }

            @Override
            public JSONObject execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                JSONObject userInfo = new JSONObject();
                if (details.firstName != null) {
                    userInfo.put("first_name", details.firstName);
                }
                if (details.lastName != null) {
                    userInfo.put("last_name", details.lastName);
                }
                // The Boolean flag is sent as the string "true" or "false".
                String nameIsDifferent = details.getNameDiffersInBill().toString();
                if (nameIsDifferent != null) {
                    userInfo.put("name_is_different_in_bill", nameIsDifferent);
                }
                if (details.email != null) {
                    userInfo.put("email", details.email);
                }
                if (details.phoneNumber != null) {
                    userInfo.put("phone_number", details.phoneNumber);
                }
                if (details.address != null) {
                    userInfo.put("address", details.address);
                }
                if (details.city != null) {
                    userInfo.put("city", details.city);
                }
                if (details.state != null) {
                    userInfo.put("state", details.state);
                }
                if (details.postCode != null) {
                    userInfo.put("post_code", details.postCode);
                }
                if (details.serviceAddress != null) {
                    userInfo.put("service_address", details.serviceAddress);
                }
                if (details.serviceCity != null) {
                    userInfo.put("service_city", details.serviceCity);
                }
                if (details.getNameDiffersInBill()) {
                    if (details.billFirstName != null) {
                        userInfo.put("bill_first_name", details.billFirstName);
                    }
                    if (details.billLastName != null) {
                        userInfo.put("bill_last_name", details.billLastName);
                    }
                }
                ArrayList<BillingDetails.FormField> extraFields = details.formFields;
                if (extraFields != null) {
                    // Fields with a null label are left out. A fieldId equal to one of the keys
                    // above replaces that value, since JSONObject.put overwrites.
                    for (BillingDetails.FormField field : extraFields) {
                        if (field.label != null) {
                            userInfo.put(field.fieldId, field.label);
                        }
                    }
                }
                JSONArray imageArray = new JSONArray();
                // An empty list yields an empty array under "images".
                for (int i = 0; i < images.size(); i++) {
                    imageArray.put(i, images.get(i).value);
                }
                userInfo.put("images", imageArray);
                request.put("userinfo", userInfo);
                return ApiClient.post(chargingSession.unitUrl, request, "set_program_signup_info", chargingSession.accountToken, chargingSession.token);
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<Boolean> updateSchedule(final StepState stepState, AsyncResult.ResultCallback<Boolean> callback) {

        return new ApiTask<Boolean>(9) {
            @Override
            public boolean accept(Boolean aBoolean) {
                return false;
            }

            @Override
            public void notifyListener(Listener listener, Boolean aBoolean) {
            }

            @Override
            public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                if (stepState.session != null) {
                    request.put("session", stepState.session);
                }
                request.put("step", stepState.step);
                request.put("ID", chargingSession.unitId);
                // Account-level request, so the unit-token argument is null.
                JSONObject response = ApiClient.post(chargingSession.accountUrl, request, "reset_ownership", chargingSession.accountToken, null);
                // a negative next step means the flow is finished
                stepState.finished = (stepState.step = response.optInt("next_step", -1)) < 0;
                // The session is kept when the reply omits it, and user_message becomes an empty
                // string when missing.
                stepState.session = response.optString("session", stepState.session);
                stepState.userMessage = response.optString("user_message");
                return Boolean.TRUE;
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<Boolean> applySchedule(final StepState stepState, AsyncResult.ResultCallback<Boolean> callback) {

        return new ApiTask<Boolean>(9) {
            @Override
            public boolean accept(Boolean aBoolean) {
                return false;
            }

            @Override
            public void notifyListener(Listener listener, Boolean aBoolean) {
            }

            @Override
            public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                if (stepState.session != null) {
                    request.put("session", stepState.session);
                }
                request.put("pin", stepState.pin);
                request.put("step", stepState.step);
                request.put("ID", chargingSession.unitId);
                JSONObject response = ApiClient.post(chargingSession.accountUrl, request, "reset_pin", chargingSession.accountToken, null);
                // Example: a reply with next_step 2 sets step to 2 with finished false, and a
                // reply without next_step sets step to -1 with finished true.
                stepState.finished = (stepState.step = response.optInt("next_step", -1)) < 0;
                stepState.session = response.optString("session", stepState.session);
                stepState.userMessage = response.optString("user_message");
                return Boolean.TRUE;
            }
        }.start(callback);
    }


    @Override
    public AsyncResult<JSONObject> fetchJson(AsyncResult.ResultCallback<JSONObject> callback) {
        return new ApiTask<JSONObject>(11) {
            @Override
            public boolean accept(JSONObject object) {
                return false;
            }

            @Override
            public void notifyListener(Listener listener, JSONObject object) {
            }

            @Override
            public JSONObject execute(CloudApi.Session session) throws JBException {
                ChargingSession chargingSession = (ChargingSession) session;
                JSONObject request = new JSONObject();
                return ApiClient.post(chargingSession.unitUrl, request, "get_program_signup_info", chargingSession.accountToken, chargingSession.token);
            }
        }.start(callback);
    }

    @Override
    public AsyncResult<Boolean> updateNotifications(final NotificationSettings dest, AsyncResult.ResultCallback<Boolean> callback) {
        // SetNotificationsTask refetches the settings after its write.
        return new SetNotificationsTask(this, 11, dest)
                .start(callback);
    }

    /**
     * Base of every cloud request. start counts the task in requestCounters and runs it on the
     * AsyncTask thread pool. doInBackground calls execute with the current session and captures
     * any exception. finish publishes the outcome. As an inner class it reads the device's fields
     * directly, and subclasses in other files bind it with misaRelDevice.super(trigger).
     */
    public abstract class ApiTask<V> extends AsyncTask {
        public V result;
        public Exception error;
        public Integer errorCode;
        /**
         * The started count of this task's trigger at start time, compared by fetch tasks with
         * infoSeq, stateSeq or scheduleSeq.
         */
        public long sequence;
        public AsyncResult<V> resultHolder;
        public AsyncResult.ResultCallback<V> callback;
        /**
         * One-based trigger number; the counter arrays are indexed at counterIndex - 1.
         */
        public final int counterIndex;

        public ApiTask(int trigger) {
            counterIndex = trigger;
        }

        public AsyncResult<V> start(AsyncResult.ResultCallback<V> callback) {
            this.resultHolder = new AsyncResult<>();
            this.callback = callback;
            TriggerFlags counters = requestCounters;
            long[] started = counters.currentValues;
            int index = counterIndex - 1;
            // Example: trigger 5 uses index 4, and if that slot held 4 it becomes 5, which is also
            // this task's sequence.
            started[index] += 1L;
            long startedCount = started[index];
            counters.updateMask();
            sequence = startedCount;
            try {
                // Any exception from starting becomes the task's error, and finish then runs at
                // once on the calling thread.
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null});
            } catch (Exception e) {
                error = e;
                finish();
            }
            // The holder is returned before the work completes; finish fills it and marks it done.
            return this.resultHolder;
        }

        public void finish() {
            AsyncResult<V> holder = this.resultHolder;
            V value = this.result;
            Exception failure = this.error;
            Integer code = this.errorCode;
            boolean acceptValue;
            // The holder is filled before accept and the callback run. Threads waiting on
            // holder.lock are woken here.
            synchronized (holder) {
                acceptValue = true;
                holder.done = true;
                holder.result = value;
                holder.error = failure;
                // progress receives errorCode as doInBackground set it. On the start-failure path
                // it is still null.
                holder.progress = code;
                synchronized (holder.lock) {
                    holder.lock.notifyAll();
                }
            }
            // On error the cached data is left alone and acceptValue stays true, so every listener
            // gets onFailure.
            if (this.error != null) {
                lastException = this.error;
                if (this.error instanceof JBException) {
                    this.errorCode = ((JBException) this.error).errorCode;
                }
            } else {
                lastException = null;
                // On success accept updates the device cache, and its return value decides whether
                // listeners hear about it.
                acceptValue = accept(this.result);
            }
            // Matches the increment in start, for success and failure alike.
            requestCounters.baselineValues[counterIndex - 1] += 1L;
            requestCounters.updateMask();
            // errors with code 1010 are not reported to the callback
            if (this.callback != null && !(this.error != null && this.error instanceof JBException && ((JBException) this.error).errorCode == 1010)) {
                this.callback.onResult(this.resultHolder);
            }
            if (acceptValue) {
                // Listeners run after the callback. The list is iterated directly, so a listener
                // must not add or remove listeners from inside these calls.
                for (Connection.Listener listener : listeners) {
                    if (this.error != null) {
                        listener.onFailure(MisaRelDevice.this, this.error);
                        continue;
                    }
                    notifyListener(listener, this.result);
                }
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                CloudApi.Session temp = transportSession;
                if (temp == null) {
                    // Without a session the task fails with code 1202, which fetchCharge maps to
                    // NOTRANSPORT.
                    throw new JBException(1202, null, null);
                }
                result = execute(temp);
            } catch (JBException ex) {
                this.error = ex;
                // Only a JBException fills errorCode; other exceptions leave it null.
                this.errorCode = ex.errorCode;
            } catch (Exception ex) {
                this.error = ex;
            }

            return null;
        }

        @Override
        public void onPostExecute(Object aVoid) {
            finish();
        }

        /**
         * Called after a successful execute. Return true to have notifyListener called for each
         * listener.
         */
        public abstract boolean accept(V result);

        public abstract void notifyListener(Connection.Listener listener, V result);

        /**
         * Runs on a pool thread, and any exception it throws becomes the task's error.
         */
        public abstract V execute(CloudApi.Session session) throws Exception;
    }
}
