// Stand-in for a charger's Bluetooth LE side, in place of the radio: an RxAndroidBle client
// (RxBleClient) whose scan finds the charger, and the charger's GATT connection (RxBleDevice,
// RxBleConnection) with its UART service. The charger reads each JSON command that the app's
// UartClient writes (ended by a "\n" write) and notifies its answer, {"resp": "ok", ...}, then a
// lone "\n": {"get": "JNetID"} gives its id, "parameters" its current limits, "scan" the Wi-Fi
// networks it sees; {"set": "network" | "maxCurrent" | "time.rtc" | "ota", ...} is kept in
// "settings". A test hands it to the app in place of the BLE client that AppServices creates.
package standin.charger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class BleCharger extends RxBleClient {
    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    public final String id;
    public final String mac = "00:11:22:33:44:55";
    /** The Wi-Fi networks the charger sees: {"ssid", "rssi", "security"}; null when its scan fails. */
    public final JSONArray networks;
    /** What the app set, by name ("network" holds ssid and pass). */
    public final JSONObject settings = new JSONObject();
    public int hardMaxCurrent = 40;
    public int maxCurrent = 32;

    final PublishSubject<byte[]> notifications = PublishSubject.create();
    final ByteArrayOutputStream command = new ByteArrayOutputStream();
    volatile boolean connected;
    final RxBleDevice device = (RxBleDevice) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{RxBleDevice.class}, (proxy, method, args) -> method.getDeclaringClass() == Object.class ? itself(proxy, method.getName(), args) : device(method.getName()));
    final RxBleConnection connection = (RxBleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{RxBleConnection.class}, (proxy, method, args) -> method.getDeclaringClass() == Object.class ? itself(proxy, method.getName(), args) : connection(method.getName(), args));

    public BleCharger(String id, JSONArray networks) {
        this.id = id;
        this.networks = networks;
    }

    static Object itself(Object proxy, String method, Object[] args) {
        return method.equals("equals") ? (Object) (proxy == args[0]) : method.equals("hashCode") ? (Object) System.identityHashCode(proxy) : "BleCharger";
    }

    Object device(String method) {
        switch (method) {
            case "getName":
                return "Charger " + id;
            case "getMacAddress":
                return mac;
            case "getBluetoothDevice":
                return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            case "getConnectionState":
                return connected ? RxBleConnection.RxBleConnectionState.CONNECTED : RxBleConnection.RxBleConnectionState.DISCONNECTED;
            case "establishConnection":
                return Observable.just(connection).concatWith(Observable.never())
                        .doOnSubscribe(d -> connected = true).doOnDispose(() -> connected = false);
            default:
                throw new UnsupportedOperationException(method);
        }
    }

    Object connection(String method, Object[] args) {
        switch (method) {
            case "discoverServices": {
                BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
                BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
                notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
                service.addCharacteristic(notify);
                return Single.just(new RxBleDeviceServices(Collections.singletonList(service)));
            }
            case "setupNotification":
                // The characteristic asked for is ignored, so every notification setup gets the
                // same stream; RxAndroidBle sets up notifications of the given characteristic
                // only.
                return Observable.just((Observable<byte[]>) notifications).concatWith(Observable.never());
            case "createNewLongWriteBuilder":
                return longWrite(new byte[1][]);
            case "writeCharacteristic":
                // The characteristic in args[0] is ignored, so a write to any characteristic lands
                // in the command buffer; RxAndroidBle writes to the characteristic it is given.
                return Single.fromCallable(() -> receive((byte[]) args[1]));
            default:
                throw new UnsupportedOperationException(method);
        }
    }

    /** The long write builder: its built write sends the bytes in one go. */
    Object longWrite(byte[][] bytes) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RxBleConnection.LongWriteOperationBuilder.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setBytes")) bytes[0] = (byte[]) args[0];
                    if (method.getName().equals("build")) return Observable.fromCallable(() -> receive(bytes[0]));
                    return proxy;
                });
    }

    /** Takes written bytes; a lone newline ends the command, which is then answered. */
    synchronized byte[] receive(byte[] bytes) throws JSONException {
        if (!new String(bytes, StandardCharsets.UTF_8).equals("\n")) {
            command.write(bytes, 0, bytes.length);
            return bytes;
        }
        JSONObject request = new JSONObject(command.toString());
        command.reset();
        byte[] answer = answer(request).toString().getBytes(StandardCharsets.UTF_8);
        for (int from = 0; from < answer.length; from += 20) {
            notifications.onNext(Arrays.copyOfRange(answer, from, Math.min(answer.length, from + 20)));
        }
        notifications.onNext("\n".getBytes(StandardCharsets.UTF_8));
        return bytes;
    }

    JSONObject answer(JSONObject request) throws JSONException {
        JSONObject ok = new JSONObject().put("resp", "ok");
        String get = request.optString("get", null), set = request.optString("set", null);
        if ("JNetID".equals(get)) return ok.put("id", id);
        if ("parameters".equals(get)) return ok.put("hardMaxCurrent", hardMaxCurrent).put("MaxCurrent", maxCurrent);
        if ("scan".equals(get)) return networks == null ? new JSONObject().put("resp", "scan failed") : ok.put("ssids", networks);
        if ("maxCurrent".equals(set)) maxCurrent = request.getInt("data");
        if (set == null) return new JSONObject().put("resp", "unknown command");
        request.remove("set");
        settings.put(set, request);
        return ok;
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        // Only this charger's MAC gives a device and any other gives null, unlike RxAndroidBle,
        // which gives a device for any valid MAC address.
        return mac.equals(macAddress) ? device : null;
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        // Always empty, where RxAndroidBle lists the adapter's bonded devices.
        return Collections.emptySet();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return Observable.never();
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        // Settings and filters are ignored: the one charger is emitted at once with RSSI -50 and
        // the scan never ends, where RxAndroidBle applies the filters.
        return Observable.just(new ScanResult(device, -50, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null))
                .concatWith(Observable.never());
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        // Throws, where RxAndroidBle returns a background scanner.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        // Always READY, whatever the adapter's state, and never changes.
        return State.READY;
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        // Always true, without checking any runtime permission.
        return true;
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        return new String[0];
    }
}
