/*
 * Hosts a DevicesFragment in the content frame under a drawer, with the settings menu item
 * selected and the settings title in the toolbar.
 */
package com.renlario.juicenetenterprise.devices_list

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.ui.devices.DevicesFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R

class DevicesListActivity : BaseDrawerActivity() {

    override val selectedMenuId: Int = R.id.settings_navigation_menu_item

    lateinit var mFragment: DevicesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on the base class having created binding during super.onCreate.
        binding.toolbarTitle.setText(R.string.settings_menu_title)

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        var fragment: DevicesFragment? =
            supportFragmentManager.findFragmentById(R.id.contentFrame) as DevicesFragment?

        if (fragment == null) {
            // mFragment is lateinit and must be assigned before onCreate reaches this point.
            fragment = mFragment
            NewsFragmentUtils.addFragment(supportFragmentManager, fragment, R.id.contentFrame)
        }
    }
}
