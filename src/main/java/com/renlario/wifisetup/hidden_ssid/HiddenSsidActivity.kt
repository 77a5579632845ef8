package com.renlario.wifisetup.hidden_ssid

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.obriza.news.list.NewsFragmentUtils
import app.wifi.hiddenssid.HiddenSsidFragment
import app.wifi.hiddenssid.HiddenSsidPresenterImpl
import com.renlario.juicenetenterprise.R

/**
 * Asks for the name and password of a Wi-Fi network that does not announce itself; they go back
 * to the caller as "ssid.result" and "password.result".
 */
class HiddenSsidActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_activity)
        // A restored fragment is reused; only an empty frame gets a new one.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout) as HiddenSsidFragment?
            ?: HiddenSsidFragment().also {
                NewsFragmentUtils.addFragment(supportFragmentManager, it, R.id.frame_layout)
            }
        fragment.setPresenter(HiddenSsidPresenterImpl())
    }
}
