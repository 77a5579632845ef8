/*
 * Turns a GATT characteristic into its UUID string, so it can be passed wherever a plain Kotlin
 * function is expected.
 */
package app.wifisetup.ble

import android.bluetooth.BluetoothGattCharacteristic

object CharacteristicUuidMapper : Function1<BluetoothGattCharacteristic,String> {

    override fun invoke(it: BluetoothGattCharacteristic): String {

        return it.getUuid().toString();
    }
}
