/*
 * Runs when GATT services are discovered. It logs each service with its type, UUID and
 * characteristic UUIDs, then looks for the service whose UUID string equals the connector's
 * serviceUuid. Success needs that service to hold both the write and the notify characteristic. In
 * that case the notify characteristic is stored on the current connection holder and onSuccess is
 * called. Otherwise onFailed gets null, the connector's connection, connection observable and
 * device are cleared, and true is pushed on disconnectSubject.
 */
package app.wifisetup.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import app.device.add.AppLog;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesDiscoveredConsumer implements Consumer<RxBleDeviceServices> {
    public final Function0<Unit> onSuccess;
    public final Function1<? super String, Unit> onFailed;
    public final BleWifiConnector owner;

    public ServicesDiscoveredConsumer(BleWifiConnector bleWifiConnector, Function1<? super String, Unit> onFailed, Function0<Unit> onSuccess) {
        this.owner = bleWifiConnector;
        this.onFailed = onFailed;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(RxBleDeviceServices services) {
        AppLog.logMessage("BLE: Services Discovered:");
        List<BluetoothGattService> gattServices = services.getBluetoothGattServices();
        Intrinsics.checkNotNullExpressionValue(gattServices, "services.bluetoothGattServices");
        for (BluetoothGattService service : gattServices) {
            StringBuilder builder = new StringBuilder().append("BLE: Service type: ").append(service.getType()).append("; uuid: ")
                    .append(service.getUuid()).append("; characteristics: ");
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            Intrinsics.checkNotNullExpressionValue(characteristics, "it.characteristics");
            // Characteristics are joined with ", " and no limit (-1), each one rendered through
            // CharacteristicUuidMapper.
            AppLog.logMessage(builder.append(CollectionsKt.joinToString(characteristics, ", ", "", "", -1, "...", CharacteristicUuidMapper.INSTANCE)).toString());
        }

        // look up the configured service among the discovered ones
        List<BluetoothGattService> candidates = services.getBluetoothGattServices();
        Intrinsics.checkNotNullExpressionValue(candidates, "services.bluetoothGattServices");
        BluetoothGattService found = null;
        for (BluetoothGattService candidate : candidates) {
            // This is exact string equality against UUID.toString, which prints lowercase hex, so
            // serviceUuid only matches when it is stored in lowercase.
            if (Intrinsics.areEqual(candidate.getUuid().toString(), this.owner.serviceUuid)) {
                found = candidate;
                // The first matching service wins, so later duplicates are ignored.
                break;
            }
        }

        if (found != null
                && found.getCharacteristic(UUID.fromString(this.owner.writeCharUuid)) != null
                && found.getCharacteristic(UUID.fromString(this.owner.notifyCharUuid)) != null) {
            GattConnectionHolder connection = this.owner.connection;
            // If the holder has already been cleared, nothing is stored, but onSuccess still runs.
            if (connection != null) {
                connection.characteristic = found.getCharacteristic(UUID.fromString(this.owner.notifyCharUuid));
            }
            this.onSuccess.invoke();
        } else {
            // null means no error text here; the missing characteristics are logged on the next
            // line instead.
            this.onFailed.invoke(null);
            AppLog.logMessage("Didn't find characteristics with UUID " + this.owner.writeCharUuid + " or " + this.owner.notifyCharUuid);
            this.owner.connection = null;
            this.owner.setConnectionObservable(null);
            this.owner.bleDevice = null;
            // Fires after the fields are cleared, so subscribers see the connector already reset.
            this.owner.disconnectSubject.onNext(Boolean.TRUE);
        }
    }
}
