/*
 * Opens the stations map screen inside the drawer layout, titling the toolbar and placing the
 * injected map fragment in the content frame.
 */
package com.renlario.juicenetenterprise.stations_map

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.map.stations.StationsMapFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class StationsMapActivity : BaseDrawerActivity() {

    @Inject lateinit var mFragment: StationsMapFragment

    /**
     * Tells the drawer base class which menu item to mark as selected for this screen.
     */
    override val selectedMenuId = R.id.stations_map_navigation_menu_item

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarTitle.text = getString(R.string.label_locations)

        // Adds the fragment only when none is restored, so recreation does not stack a second map.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as StationsMapFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, this.mFragment, R.id.contentFrame)
        }

        setupBinding(binding.connectionLost, statusBarColor)
    }

    /**
     * Up navigation behaves as back and always reports the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
