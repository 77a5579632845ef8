/*
 * A full-screen activity that hosts a VinScannerFragment in a frame layout and offers a car-models
 * menu unless it was opened with FROM_B2C_KEY. The fragment is restored or added in onCreate and
 * kept in mFragment, which the fullscreen overrides rely on to adjust the fragment's window and
 * padding. Entering fullscreen applies the fragment's window insets first. Leaving it clears the
 * no-limits window flag and zeroes the paddings before the base class runs.
 */
package com.renlario.juicenetenterprise.ev.scanner_vin

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import app.drawer.BaseFullscreenActivity
import app.ui.binding.ActivityFrameBinding
import app.tesla.vehicle.select.VinScannerFragment
import app.obriza.news.list.NewsFragmentUtils
import app.util.hasNavigationBar
import com.renlario.juicenetenterprise.R

class VinScannerActivity : BaseFullscreenActivity() {


    /**
     * Must be injected before onCreate, and it is later repointed at the fragment actually shown.
     */
    lateinit var mFragment : VinScannerFragment
    lateinit var binding: ActivityFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var fragment: VinScannerFragment? =
            supportFragmentManager.findFragmentById(R.id.contentFrame) as VinScannerFragment?

        if (fragment == null) {
            fragment = this.mFragment
            NewsFragmentUtils.addFragment(supportFragmentManager, fragment, R.id.contentFrame)
        }
        this.mFragment = fragment

        // Wires the connection-lost view from the inflated layout into the base class.
        setupBinding(binding.connectionLost, -1)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val fromQRB2cModels =
            intent.getBooleanExtra("FROM_B2C_KEY", false)
        // Returning false when opened with FROM_B2C_KEY means no options menu is shown.
        if (!fromQRB2cModels) {
            menuInflater.inflate(R.menu.car_models_menu, menu)
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.car_models_menu_item -> {
                // Returning false lets normal menu handling continue, so other handlers, such as
                // the fragment's, can react to this item.
                false
            }
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun enableFullscreenLayout() {
        // Insets are applied to the fragment before the base class switches the window to
        // fullscreen.
        mFragment.applyWindowInsets()
        super.enableFullscreenLayout()
    }

    override fun disableFullscreenLayout() {
        mFragment.activity?.window?.run {
            // Without FLAG_LAYOUT_NO_LIMITS the window is again kept within the screen bounds.
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // Assumes the fragment's view binding exists, so this must not run before the fragment's
        // view is created.
        mFragment.binding.run {
            toolbar.setPadding(0, 0, 0, 0)
            val hasNavbar = mFragment.resources.hasNavigationBar()
            if (hasNavbar) {
                // The first panel's padding is reset only on devices that report a navigation bar.
                firstPanel.setPadding(0, 0, 0, 0)
            }
        }

        super.disableFullscreenLayout()
    }
}
