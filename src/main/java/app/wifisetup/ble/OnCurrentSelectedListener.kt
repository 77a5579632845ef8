/*
 * The type that the maximum current dialog requires its target fragment to implement.
 */
package app.wifisetup.ble

interface OnCurrentSelectedListener {

    fun onCurrentSelected(current: Int)
}
