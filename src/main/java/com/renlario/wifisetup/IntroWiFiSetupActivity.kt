package com.renlario.wifisetup

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.core.BaseActivity
import app.wifisetup.handlers.SetupFragmentBase
import com.renlario.juicenetenterprise.R

/**
 * Sets up a charger's Wi-Fi through its hotspot: the setup fragment connects to the charger and
 * lists its networks; a screen of the setup that ends well hands its result to onSetupResult.
 */
open class IntroWiFiSetupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content_frame })
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.content_frame, createSetupFragment()).commit()
        }
    }

    open fun createSetupFragment(): Fragment = SetupFragmentBase()

    /**
     * By default the result goes back to the caller.
     */
    open fun onSetupResult(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            onSetupResult(data)
        }
    }
}
