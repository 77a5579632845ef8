/*
 * A drawer screen for charging history. It gives BaseDrawerActivity the history item as
 * selectedMenuId and, on first creation, adds mFragment to contentFrame through the back-stack
 * variant of the add helper.
 */
package com.renlario.juicenetenterprise.history.list

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.charging.history.ChargingHistoryFragment
import app.util.addSupportFragmentWithBackStack
import com.renlario.juicenetenterprise.R

class ChargingHistoryActivity : BaseDrawerActivity() {

    override val selectedMenuId: Int = R.id.history_navigation_menu_item

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check is skipped after recreation, when the fragment manager has already put the
        // restored fragment back in contentFrame.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as ChargingHistoryFragment?
        if (currentFragment == null) {
            supportFragmentManager.addSupportFragmentWithBackStack(mFragment, R.id.contentFrame)
        }

    }

    lateinit var mFragment: ChargingHistoryFragment


}
