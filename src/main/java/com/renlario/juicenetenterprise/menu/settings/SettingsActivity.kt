/*
 * Shows the settings screen in the drawer layout. On creation it titles the toolbar with the
 * settings string and adds the injected settings fragment to the content frame only when none
 * exists yet. This keeps a recreated activity on its restored fragment.
 */
package com.renlario.juicenetenterprise.menu.settings

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.obriza.news.list.NewsFragmentUtils
import app.arch.click.SettingsFragment
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class SettingsActivity : BaseDrawerActivity() {

    @Inject
    lateinit var mFragment: SettingsFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarTitle.text = resources.getString(R.string.settings_menu_title)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as SettingsFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(
                supportFragmentManager,
                mFragment,
                R.id.contentFrame
            )
        }
    }

    /**
     * Reports the settings menu item id as this screen's selected drawer entry.
     */
    override val selectedMenuId: Int get() {
        return R.id.settings_navigation_menu_item
    }
}
