/*
 * A drawer screen for the about page. It gives BaseDrawerActivity the about item as
 * selectedMenuId, titles the toolbar from a string resource and puts mFragment in contentFrame.
 */
package com.renlario.juicenetenterprise.menu.about_us

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.home.click.AboutUsFragment
import app.util.addSupportFragment as addFragment
import com.renlario.juicenetenterprise.R

class AboutUsActivity : BaseDrawerActivity() {

    override val selectedMenuId: Int = R.id.about_navigation_menu_item

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarTitle.text = resources.getString(R.string.about_us_menu_item)
        // A restored AboutUsFragment is reused. A new one is added only when the container is empty.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as AboutUsFragment?
        if (currentFragment == null) {
            supportFragmentManager.addFragment(mFragment, R.id.contentFrame)
        }
    }

    /**
     * This must be assigned before onCreate finds contentFrame empty, because reading an unset
     * lateinit throws.
     */
    lateinit var mFragment: AboutUsFragment

}
