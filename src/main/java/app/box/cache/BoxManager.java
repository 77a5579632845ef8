/*
 * Keeps the phone's list of charger boxes keyed by device id, stores them in preferences and syncs
 * them with the cloud account. The constructor sets up the install id and API client, then reloads
 * the saved boxes. refreshBoxes drops boxes the account no longer lists and adds new ones through
 * addMissingBoxes and activateBox. The manager registers itself as listener on each box it adds,
 * so box events come back here and trigger saves and the charging recount. Adds and removes save
 * at once; status changes save at most every three minutes.
 */
package app.box.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import androidx.collection.ArrayMap;
import app.api.v2.CloudApi;
import app.api.v2.CloudServer;
import app.device.add.AsyncLoader;
import com.renlario.drasatra.data.JBException;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxManager implements Connection.Listener {

    /**
     * Install id and phone description, also passed to each new box.
     */
    public final DeviceInfo2 deviceInfo;

    public final SharedPreferences boxPrefs;
    public final SharedPreferences idPrefs;
    public final Handler handler;
    public CloudApi api;

    /**
     * Box made by buildDevice but not yet in boxes; findBox and activateBox also look at it by id.
     */
    public MisaRelDevice activeBox = null;
    /**
     * Map from deviceId to box; its index order is what saveAll writes as box.0, box.1 and so on,
     * and what the constructor reads back.
     */
    public final ArrayMap<String, MisaRelDevice> boxes = new ArrayMap<>();
    public final ArrayList<BoxListener> listeners = new ArrayList<>();
    /**
     * elapsedRealtime of the last saveAll write; 0 means none yet, so the first unforced save
     * always writes.
     */
    public long lastSave = 0;
    /**
     * Last value given to setTariffEnabled; starts true.
     */
    public boolean tariffEnabled = true;

    public BoxManager(Context context, String bluetoothId) {
        handler = new Handler(context.getMainLooper());

        boxPrefs = context.getSharedPreferences("box_cache", Context.MODE_PRIVATE);
        idPrefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);

        // An id found in box_cache is moved to the device_id prefs with commit, so the move is
        // written before going on; otherwise the id is read there, or generated once and stored.
        String id;
        if (boxPrefs.contains("device_id")) {
            id = boxPrefs.getString("device_id", null);
            SharedPreferences.Editor boxEditor = boxPrefs.edit();
            boxEditor.remove("device_id");
            boxEditor.commit();

            SharedPreferences.Editor idEditor = idPrefs.edit();
            idEditor.putString("device_id", id);
            idEditor.commit();
        } else if (idPrefs.contains("device_id")) {
            id = idPrefs.getString("device_id", null);
        } else {
            id = UUID.randomUUID().toString();

            SharedPreferences.Editor idEditor = idPrefs.edit();
            idEditor.putString("device_id", id);
            idEditor.apply();
        }

        // Each present part is followed by a space; a null manufacturer or model is left out.
        StringBuilder sb = new StringBuilder("Android phone ");
        if (Build.MANUFACTURER != null)
            sb.append(Build.MANUFACTURER).append(" ");
        if (Build.MODEL != null)
            sb.append(Build.MODEL).append(" ");
        deviceInfo = new DeviceInfo2(id, sb.toString());

        // The install id also serves as the server's devicePin.
        CloudServer server = new CloudServer.AzureServer(bluetoothId);
        server.devicePin = id;
        api = server;

        // Each stored entry is parsed on its own: a missing, unparsable or id-less entry is
        // skipped without stopping the others, and a repeated id keeps the later entry.
        int count = boxPrefs.getInt("box.count", 0);
        for (int i = 0; i < count; ++i) {
            String json = boxPrefs.getString(String.format("box.%d", i), null);
            if (json != null) {
                try {
                    JSONObject deviceJson = new JSONObject(json);
                    String tag = "box " + deviceJson;
                    MisaRelDevice dev = MisaRelDevice.fromJson(deviceJson, this, handler);
                    if (dev != null && dev.deviceId != null) {
                        boxes.put(dev.deviceId, dev);
                        dev.setListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads the account's units on a pool thread, then on the main thread syncs boxes to that list
     * and reports through the optional callback. Boxes missing from the list are removed without
     * notifying BoxListeners; e.g. holding A and B while the server lists B and C removes A, keeps
     * B and adds C.
     */
    public void refreshBoxes(final BoxManager.BoxListCallback callback) {
        class GetUnitsTask extends AsyncTask<Void, Void, BoxInfo[]> {

            public Exception error = null;

            @Override
            protected BoxInfo[] doInBackground(Void... voids) {
                BoxInfo[] result = null;
                try {
                    result = api.getAccountUnits(deviceInfo.deviceId);
                } catch (Exception e) {
                    error = e;
                }
                return result;
            }

            @Override
            protected void onPostExecute(BoxInfo[] result) {
                if (result == null) {
                    if (callback != null)
                        callback.onError(error.getLocalizedMessage());
                    return;
                }

                // A copy, so removing boxes inside the loop does not disturb the iteration;
                // addMissingBoxes also checks new ids against it.
                ArrayList<Connection> oldBoxes = getBoxes();

                for (Connection box : oldBoxes) {
                    boolean isValid = false;
                    for (BoxInfo newBox : result) {
                        if (box.getId().equals(newBox.id)) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid)
                        removeBox(box.getId(), false);
                }

                addMissingBoxes(result, oldBoxes);
                if (callback != null)
                    callback.onBoxesLoaded(getBoxes());
            }
        }
        new GetUnitsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called on the main thread with the synced list, or with the error's message.
     */
    public interface BoxListCallback {
        void onBoxesLoaded(List<Connection> boxes);
        void onError(String message);
    }

    /**
     * Runs getUnitsByIp for each CloudApi task and merges the answers by unit id, skipping units
     * already in boxes. When two servers report the same id, CloudServer.isNewerServer decides
     * which copy stays. Once an error is kept, later results are ignored; onAllTasksFinished
     * passes that error with the merged list, ordered by id through the TreeMap.
     */
    public class BoxCollector extends AsyncLoader<CloudApi, BoxInfo[]> {
        public ResultCallback callback;
        public Throwable error;

        public TreeMap<String, BoxInfo> collected = new TreeMap<>();
        /**
         * Server that supplied each kept entry, needed for the next isNewerServer comparison.
         */
        private final TreeMap<String, CloudApi> collectedFrom = new TreeMap<>();

        public BoxCollector(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public BoxInfo[] compute(CloudApi arg) throws JBException, JSONException {
            if (arg == null)
                throw new JBException(1202, null, null);
            return arg.getUnitsByIp();
        }

        @Override
        public void onTaskFinished(CloudApi task, BoxInfo[] devices, Throwable e) {
            if (error != null)
                return;

            if (e != null)
                error = e;
            else for (BoxInfo device : devices) {
                if (getBoxById(device.id) != null)
                    continue;
                BoxInfo found = collected.get(device.id);
                if (found == null || CloudServer.isNewerServer(collectedFrom.get(device.id), found.timestamp, task, device.timestamp)) {
                    collected.put(device.id, device);
                    collectedFrom.put(device.id, task);
                }
            }
        }

        @Override
        public void onAllTasksFinished() {
            BoxInfo[] devices = collected != null ?
                    collected.values().toArray(new BoxInfo[collected.size()])
                    : null;
            callback.onResult(error, devices);
        }
    }

    /**
     * Gets the first kept error, if any, together with the merged units.
     */
    public interface ResultCallback {
        void onResult(Throwable e, BoxInfo[] devices);
    }


    /**
     * Asks each CloudApi for the state of one box id and keeps the newest answer along with the
     * server that gave it. Null results are skipped, and once an error is kept no later result
     * counts.
     */
    public static class BoxUpdater extends AsyncLoader<CloudApi, TimedValue> {

        public final BoxUpdateCallback listener;
        public TimedValue box = null;
        public CloudApi apiResult = null;
        public Throwable error = null;
        public final String boxId;

        public BoxUpdater(String boxId, BoxUpdateCallback listener) {
            this.boxId = boxId;
            this.listener = listener;
        }

        @Override
        public TimedValue compute(CloudApi arg) throws JBException, JSONException {
            if (arg == null)
                throw new JBException(1202, null, null);
            return arg.checkDevice(boxId);
        }

        @Override
        public void onTaskFinished(CloudApi task, TimedValue result, Throwable e) {
            if (error != null)
                return;

            if (e != null) {
                // errors with code 1004 are not kept
                if (!(e instanceof JBException && ((JBException) e).errorCode == 1004))
                    error = e;
            } else if (result != null) {
                if (box == null || CloudServer.isNewerServer(apiResult, box.timeMillis, task, result.timeMillis)) {
                    box = result;
                    apiResult = task;
                }
            }
        }

        @Override
        public void onAllTasksFinished() {
            listener.onUpdated(apiResult, box, error);
        }
    }

    /**
     * Gets the chosen server and value, both null when nothing was kept, plus the first kept
     * error.
     */
    public interface BoxUpdateCallback {
        void onUpdated(CloudApi api, TimedValue box, Throwable e);
    }

    /**
     * Writes box.count and one box.N entry per map index through a single editor, so stored
     * indices match the map's current order.
     */
    public final void saveAll(boolean immediately) {
        // non-forced saves happen at most once every three minutes
        if (!immediately && lastSave != 0 && SystemClock.elapsedRealtime() - lastSave < 3 * 60 * 1000)
            return;

        lastSave = SystemClock.elapsedRealtime();
        SharedPreferences.Editor editor = boxPrefs.edit();
        editor.putInt("box.count", boxes.size());
        for (int i = 0; i < boxes.size(); i++)
            saveBox(i, editor);
        editor.apply();
    }

    /**
     * With a null editor it opens and applies its own; with a given one the caller applies. On a
     * JSONException the fields put so far are still stored.
     */
    public final void saveBox(int index, SharedPreferences.Editor editor) {
        boolean single = editor == null;
        if (single)
            editor = boxPrefs.edit();

        MisaRelDevice box = boxes.valueAt(index);
        JSONObject json = new JSONObject();
        try {
            json.put("token", box.token);
            if (box.fallbackName != null)
                json.put("juice_net_device_name", box.fallbackName);
            if (box.info != null)
                json.put("info", box.info.toJson(false));
            if (box.schedule != null)
                json.put("schedule", box.schedule.toJson());
            // Only the charger id is stored for the transport.
            if (box.transport != null)
                json.put("transport", box.transport.charger.getId());
            if (box.notification != null)
                json.put("notification", box.notification.toJson());
            json.put("saved_energy_to_add", box.savedEnergyToAdd);
            json.put("IS_TARIFF_OPTIMIZATION_ENABLED", box.tariffOptimizationEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.putString(String.format("box.%d", index), json.toString());
        if (single)
            editor.apply();
    }

    /**
     * Looks in boxes first, then at activeBox by id; a null id gives null.
     */
    public Connection findBox(String deviceId) {
        if (deviceId == null)
            return null;
        Connection result = boxes.getOrDefault(deviceId, null);
        if (result == null && activeBox != null) {
            if (activeBox.deviceId.equals(deviceId))
                result = activeBox;
        }
        return result;
    }

    /**
     * Adds a box for each listed id not found in currentBoxes, with info, state and schedule
     * cleared until fetched; nothing is added while api is null. Each addition goes through
     * activateBox without user action, so it saves at once but does not notify BoxListeners.
     */
    public void addMissingBoxes(BoxInfo[] newBoxes, ArrayList<Connection> currentBoxes) {
        for (BoxInfo newBox : newBoxes) {
            boolean found = false;
            for (Connection oldBox : currentBoxes) {
                if (oldBox.getId().equals(newBox.id)) {
                    found = true;
                    break;
                }
            }
            if (!found && api != null) {
                MisaRelDevice box = new MisaRelDevice(newBox.id, newBox.address, newBox.name, deviceInfo, api, handler);
                box.info = null;
                box.state = null;
                box.schedule = null;
                Connection success = activateBox(box, false);
                success.fetchChargeState(null);
            }
        }
    }

    public Connection activateCurrent(Connection box) {
        return activateBox(activeBox, true);
    }

    /**
     * A null box falls back to activeBox, and any type other than MisaRelDevice gives null.
     * activeBox is cleared when it is the same object or has the same id. Re-adding an id replaces
     * the map entry. Saves at once, starts a fetch, and notifies listeners only for user actions.
     */
    public Connection activateBox(Connection box, boolean userAction) {
        if (box == null)
            box = activeBox;
        if (box == null)
            return null;

        if (!(box instanceof MisaRelDevice))
            return null;

        if (activeBox == box)
            activeBox = null;

        if (activeBox != null) {
            if (activeBox.deviceId.equals(box.getId()))
                activeBox = null;
        }

        boxes.put(((MisaRelDevice)box).deviceId, (MisaRelDevice)box);
        box.setListener(this);

        saveAll(true);
        box.fetchCharge();

        if (userAction) {
            for (BoxListener listener : listeners)
                listener.onBoxActivated(box);
        }
        return box;
    }

    /**
     * Online starts a charge fetch on each box, offline calls release(false) on each; null entries
     * are skipped.
     */
    public void updateAllBoxes(boolean online) {
        for (int i = 0; i < boxes.size(); i++) {
            MisaRelDevice box = boxes.valueAt(i);
            if (box == null)
                continue;
            if (online)
                box.fetchCharge();
            else
                box.release(false);
        }
    }

    /**
     * Only boxes whose reconnect differs are touched: enabling starts a fetch, disabling drops the
     * box's pending refreshRunnable from its handler.
     */
    public void setTariffEnabled(boolean tariffEnabled) {
        this.tariffEnabled = tariffEnabled;
        for (int i = 0; i < boxes.size(); i++) {
            MisaRelDevice box = boxes.valueAt(i);
            if (box == null)
                continue;
            if (box.reconnect != tariffEnabled) {
                box.reconnect = tariffEnabled;
                if (tariffEnabled)
                    box.fetchCharge();
                else
                    box.handler.removeCallbacks(box.refreshRunnable);
            }
        }
    }

    /**
     * Index into the map's current order, 0 to size-1.
     */
    public Connection getBoxAt(int index) {
        return boxes.valueAt(index);
    }

    public Connection getBoxById(String id) {
        if (id == null)
            return null;
        return boxes.getOrDefault(id, null);
    }

    /**
     * Returns a new list in map order, so callers may change boxes while walking it.
     */
    public ArrayList<Connection> getBoxes() {
        ArrayList<Connection> result = new ArrayList<>();
        for (int i = 0; i < boxes.size(); ++i) {
            result.add(getBoxAt(i));
        }
        return result;
    }

    public boolean removeBoxById(String id) {
        return removeBox(id, true);
    }

    /**
     * An unknown id gives false without saving. Otherwise the shrunk list is saved first, the box
     * is released and this manager leaves its listeners, and BoxListeners hear of it only for user
     * actions.
     */
    public boolean removeBox(String id, boolean userAction) {
        MisaRelDevice box = boxes.remove(id);
        if (box == null)
            return false;

        saveAll(true);
        box.release(true);
        box.listeners.remove(this);

        if (userAction) {
            for (BoxListener listener : listeners)
                listener.onBoxRemoved(box);
        }
        return true;
    }

    /**
     * Status changes use the throttled save, then refresh device's charging count.
     */
    @Override
    public void onStatusChanged(Connection device, ChargerStatus status) {
        saveAll(false);
        this.device.recount();
    }

    /**
     * Settings, charge and disconnect events each save just that box at once.
     */
    @Override
    public void onSettingsUpdated(Connection device, ChargeSchedule schedule) {
        saveBoxOf(device);
    }

    @Override
    public void onProgress(MisaRelDevice device, int percent) {
    }

    @Override
    public void onChargeChanged(Connection device, DeviceInfo status) {
        saveBoxOf(device);
    }

    @Override
    public void onDisconnected(Connection device) {
        saveBoxOf(device);
    }

    @Override
    public void onConnectionChanged(Connection device, Connection.ConnectionState oldState) {
    }

    @Override
    public void onConnected(Connection device) {
    }

    @Override
    public void onFailure(Connection device, Exception e) {
    }

    /**
     * Matches by object identity, so a box not held in boxes is not saved.
     */
    public final void saveBoxOf(Connection device) {
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.valueAt(i) == device) {
                saveBox(i, null);
            }
        }
    }

    /**
     * Called only for user-action adds and removes, not for refresh syncs.
     */
    public interface BoxListener {
        void onBoxActivated(Connection device);
        void onBoxRemoved(Connection device);
    }

    /**
     * Creates a box for the id and keeps it as activeBox, so activateCurrent can add it later.
     * Gives null while api is null.
     */
    public MisaRelDevice buildDevice(String deviceId, String token) {
        if (api == null)
            return null;
        activeBox = new MisaRelDevice(deviceId, token, null, deviceInfo, api, handler);
        return activeBox;
    }

    /**
     * The store's chargers seen as one device, recounted on each status change.
     */
    public final Summary device = new Summary();

    public final class Summary {
        public int chargingEvseCount;

        /**
         * Counts boxes whose state is known and CHARGING; e.g. one charging, one in another state
         * and one with null state gives 1.
         */
        public void recount() {
            int count = 0;
            for (MisaRelDevice box : boxes.values()) {
                if (box.state != null && box.state.state == ChargerStatus.ChargeState.CHARGING)
                    count++;
            }
            this.chargingEvseCount = count;
        }
    }
}
