/*
 * Hosts the vehicle details form. onCreate titles the toolbar through the overridable
 * getScreenTitle and puts mFragment in contentFrame unless a fragment is already there. Subclasses
 * change the title and read canDelete.
 */
package com.renlario.juicenetenterprise.ev.vehicle_details

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.util.addSupportFragment as addFragment
import app.ui.listeners.AddVehicleDetailsFragment
import com.renlario.juicenetenterprise.R

open class AddVehicleDetailsActivity : ToolbarActivity() {

    /**
     * Defaults to true. VehicleDetailsActivity reads it when it inflates its menu.
     */
    open var canDelete = true

    open fun getScreenTitle(): String = getString(R.string.vehicle_details_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarTitle.text = getScreenTitle()

        // After recreation the fragment manager has already restored the fragment, so adding
        // mFragment again would stack a second copy.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as AddVehicleDetailsFragment?
        if (currentFragment == null) {
            supportFragmentManager.addFragment(mFragment, R.id.contentFrame)
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getToolbarColor() = R.color.white

    lateinit var mFragment: AddVehicleDetailsFragment

    companion object {
        const val defaultMode = 0
    }

}
