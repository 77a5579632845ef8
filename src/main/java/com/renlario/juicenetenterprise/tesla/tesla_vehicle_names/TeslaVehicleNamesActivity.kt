/*
 * Shows the list of Tesla vehicle names under a toolbar titled with the cars label, placing the
 * injected names fragment into the content frame.
 */
package com.renlario.juicenetenterprise.tesla.tesla_vehicle_names

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.tesla.vehiclenames.di.TeslaVehicleNamesFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class TeslaVehicleNamesActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: TeslaVehicleNamesFragment

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarTitle.text = getString(R.string.label_my_cars)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only when the frame has none, so a recreated activity keeps the
        // restored one.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as TeslaVehicleNamesFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, this.mFragment, R.id.contentFrame)
        }
    }

    /**
     * Up navigation behaves as back and reports it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
