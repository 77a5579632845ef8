/*
 * Ends the Wi-Fi setup flow by opening SetupIsDoneActivity. It carries over the device id from the
 * setup result when there is one, and it supplies SetupFragmentBase as the setup screen.
 */
package com.renlario.drasatra.wifiSetup

import android.app.Fragment
import android.content.Intent
import app.wifisetup.handlers.SetupFragmentBase
import com.renlario.wifisetup.IntroWiFiSetupActivity

class IntroWiFiSetupB2CActivity : IntroWiFiSetupActivity() {
    override fun onSetupResult(data: Intent) {
        // The hasExtra check turns a missing key into null, so the id is only copied forward when
        // the result carried one.
        val deviceId = if (data.hasExtra("device_id")) data.getStringExtra("device_id")
        else null
        val myIntent = Intent(this, SetupIsDoneActivity::class.java)
        if (deviceId != null) myIntent.putExtra("device_id", deviceId)
        this.startActivity(myIntent)
    }

    override fun createSetupFragment(): Fragment {
        return SetupFragmentBase()
    }
}
