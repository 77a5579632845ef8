/*
 * An Exception carrying the given resp string as its message.
 */
package com.renlario.wifisetup.ble

class BleJBException(resp: String): Exception(resp) {
}
