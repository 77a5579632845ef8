/*
 * Hosts the vehicle list. onCreate adds mFragment to contentFrame unless a restored fragment
 * already fills it. The toolbar gets an add menu, and the up arrow acts as back.
 */
package com.renlario.juicenetenterprise.ev.vehicle_list

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.drawer.ToolbarActivity
import app.util.addSupportFragment as addFragment
import app.ui.screens.VehicleListFragment
import com.renlario.juicenetenterprise.R

class VehicleListActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nullable cast turns an empty container into null instead of throwing. A non-null
        // result means the fragment survived recreation.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as VehicleListFragment?
        if (currentFragment == null) {
            supportFragmentManager.addFragment(mFragment, R.id.contentFrame)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?) : Boolean {
        menuInflater.inflate(R.menu.add_vehicle_menu, menu)
        // Returning true lets the inflated add menu be displayed.
        return true
    }

    /**
     * Items other than the add item fall through to the superclass implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_menu_item -> {
                TODO("Not yet implemented")
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * This must be assigned before onCreate finds contentFrame empty, because reading an unset
     * lateinit throws.
     */
    lateinit var mFragment: VehicleListFragment

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
