/*
 * Hosts the screen that asks for Bluetooth to be enabled. onCreate reuses the BleSetupNavigator
 * fragment already in frame_layout, or adds a new one, then builds an EnableBtPresenterImpl from
 * that fragment and the application component's bleClient, and links the presenter back to its
 * view. The action bar is plain white, flat and untitled with a custom back arrow, and its home
 * item acts as back.
 */
package com.renlario.wifisetup.ble.enable_bt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.obriza.news.list.NewsFragmentUtils.addFragment as addSupportFragment
import app.core.AppComponent
import app.core.BaseApplication
import app.core.BaseApplication2
import app.ble.enable.BleSetupNavigator
import app.ble.enable.EnableBtPresenterImpl
import com.renlario.juicenetenterprise.R
import dagger.internal.Preconditions
import java.util.Objects

class EnableBluetoothActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_activity)

        val fragment = supportFragmentManager
            .findFragmentById(R.id.frame_layout)
        // A restored fragment is reused after recreation; only when none exists is a new one
        // added, before it is handed to the presenter.
        val enableNavigator = if (fragment == null) {
            BleSetupNavigator().also {
                addSupportFragment(supportFragmentManager, it, R.id.frame_layout)
            }
        } else {
            // Throws ClassCastException if frame_layout holds a fragment of another type.
            fragment as BleSetupNavigator
        }

        // Create the presenter
        val appComponent = (BaseApplication.instance as BaseApplication2).component
        // Fails fast if the component or bleClient is null, before the presenter is built.
        Objects.requireNonNull(appComponent)
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Objects.requireNonNull(enableNavigator, "Cannot return null from a non-@Nullable @Provides method")
        val bleClient = appComponent.bleClient
        Objects.requireNonNull(bleClient, "Cannot return null from a non-@Nullable component method")
        val presenter = EnableBtPresenterImpl(
            enableNavigator,
            bleClient
        )
        // Linking is skipped when the presenter reports no view.
        presenter.view?.setPresenter(presenter)

        // customize ActionBar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            elevation = 0f
            title = ""
            setHomeAsUpIndicator(this@EnableBluetoothActivity.resources.getDrawable(R.drawable.back_default))

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation behaves exactly like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
