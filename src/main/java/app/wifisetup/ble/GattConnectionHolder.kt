package app.wifisetup.ble

import android.bluetooth.BluetoothGattCharacteristic
import c.n.a.g0

class GattConnectionHolder(connection: g0) {
    var connection: g0 = connection
    /**
     * Null until a characteristic is assigned; the connection can also be replaced.
     */
    var characteristic: BluetoothGattCharacteristic? = null

}
