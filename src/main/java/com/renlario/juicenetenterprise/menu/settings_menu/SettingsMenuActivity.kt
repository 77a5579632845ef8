/*
 * Shows the settings menu in the drawer layout. On creation it titles the toolbar with the
 * settings string and adds the injected menu fragment to the content frame unless one is already
 * present. Its selectedMenuId is the same settings item that SettingsActivity uses.
 */
package com.renlario.juicenetenterprise.menu.settings_menu

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.obriza.news.list.NewsFragmentUtils
import app.arch.list.SettingsMenuFragment
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class SettingsMenuActivity : BaseDrawerActivity() {

    @Inject
    lateinit var mFragment: SettingsMenuFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarTitle.text = resources.getString(R.string.settings_menu_title)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as SettingsMenuFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(
                supportFragmentManager,
                mFragment,
                R.id.contentFrame
            )
        }
    }

    override val selectedMenuId: Int get() {
        return R.id.settings_navigation_menu_item
    }
}
