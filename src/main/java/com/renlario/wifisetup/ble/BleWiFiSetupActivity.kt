/*
 * Hosts the BLE Wi-Fi setup screen. onCreate reuses the WifiSetupFragment already in frame_layout,
 * or adds a new one, then builds a WifiSetupPresenter from that fragment and the application
 * component's bleClient and bleWifiConnector, and links the presenter back to its view. The action
 * bar is plain white, flat and untitled with a custom back arrow, and its home item acts as back.
 */
package com.renlario.wifisetup.ble

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.obriza.news.list.NewsFragmentUtils.addFragment as addSupportFragment
import app.core.AppComponent
import app.core.BaseApplication
import app.core.BaseApplication2
import app.wifi.setup.callback.WifiSetupFragment
import app.wifi.setup.callback.WifiSetupPresenter
import com.renlario.juicenetenterprise.R
import dagger.internal.Preconditions
import java.util.Objects

class BleWiFiSetupActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_activity)

        // Looking up the existing fragment first avoids adding a second copy when the activity is
        // recreated and the fragment manager restores the old one.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        val wifiFragment: WifiSetupFragment
        if (fragment == null) {
            wifiFragment = WifiSetupFragment()
            addSupportFragment(
                supportFragmentManager,
                wifiFragment,
                R.id.frame_layout
            )

        } else {
            // The cast throws ClassCastException if frame_layout holds any other fragment type.
            wifiFragment = fragment as WifiSetupFragment
        }

        // Create the presenter
        val appComponent = (BaseApplication.instance as BaseApplication2).component
        // These checks throw at once if the component or a dependency is null, so no null reaches
        // the presenter.
        Objects.requireNonNull(appComponent)
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Objects.requireNonNull(wifiFragment, "Cannot return null from a non-@Nullable @Provides method")
        val bleClient = appComponent.bleClient
        Objects.requireNonNull(bleClient, "Cannot return null from a non-@Nullable component method")
        val bleWifiConnector = appComponent.bleWifiConnector
        Objects.requireNonNull(bleWifiConnector, "Cannot return null from a non-@Nullable component method")
        val presenter = WifiSetupPresenter(
            wifiFragment,
            bleClient,
            bleWifiConnector
        )
        // The safe call skips linking when the presenter reports no view.
        presenter.view?.setPresenter(presenter)

        // customize ActionBar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            elevation = 0f
            title = ""
            setHomeAsUpIndicator(this@BleWiFiSetupActivity.resources.getDrawable(R.drawable.back_default))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow is handled like the system back button rather than navigating to a
                // parent activity.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
