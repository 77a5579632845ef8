/*
 * A serializable pair of a maximum value and the current setting, passed as a dialog argument.
 */
package app.wifisetup.ble

import java.io.Serializable

class MaxCurrentAmp(var max: Int, var progress: Int) : Serializable
