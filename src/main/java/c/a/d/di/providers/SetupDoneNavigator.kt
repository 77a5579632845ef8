package c.a.d.di.providers

import android.app.Activity
import android.content.Intent
import app.wifisetup.ui.PasswordCallback
import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity

class SetupDoneNavigator : PasswordCallback {
    /**
     * With a null activity nothing starts. The device_id extra is added
     * only when an id is given.
     */
    override fun onPasswordSelected(activity: Activity?, deviceId: String?) {
        val startMode = Intent(activity ?: return, SetupIsDoneActivity::class.java)

        if (deviceId != null) {
            startMode.putExtra("device_id", deviceId)
        }

        activity?.startActivity(startMode)
    }
}
