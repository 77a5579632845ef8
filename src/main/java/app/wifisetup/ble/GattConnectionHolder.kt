/*
 * A mutable holder that pairs a BLE connection with a characteristic; the characteristic stays
 * null until it is assigned.
 */
package app.wifisetup.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleConnection

class GattConnectionHolder(connection: RxBleConnection) {
    @JvmField var connection: RxBleConnection = connection
    @JvmField var characteristic: BluetoothGattCharacteristic? = null

}
