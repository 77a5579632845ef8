/*
 * Fragment subclass whose navigation callbacks start the connected-manager or BLE Wi-Fi setup
 * activity and then finish the hosting activity.
 */
package app.ble.enable

import android.content.Intent
import com.renlario.drasatra.wifiSetup.ManageMisaRelConnectedActivity
import com.renlario.wifisetup.ble.BleWiFiSetupActivity

class BleSetupNavigator : EnableBtFragment() {

    override fun setPresenter(presenter: EnableBtPresenter) {
        mPresenter = presenter
    }

    override fun openConnectedManager() {
        activity?.startActivity(Intent(activity, ManageMisaRelConnectedActivity::class.java))
        // The activity finishes only after the next one is launched, so the user does not come
        // back to this screen.
        close()
    }

    override fun openBleWifiSetup() {
        activity?.startActivity(Intent(activity, BleWiFiSetupActivity::class.java))
        close()
    }
}
