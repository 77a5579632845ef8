/*
 * Shows an existing vehicle's details. It reuses the parent's fragment setup with its own title
 * and adds a delete item to the toolbar menu.
 */
package com.renlario.juicenetenterprise.ev.vehicle_details

import android.view.Menu
import android.view.MenuItem
import com.renlario.juicenetenterprise.R

class VehicleDetailsActivity : AddVehicleDetailsActivity() {

    override fun getScreenTitle(): String = getString(R.string.vehicle_details)

    /**
     * canDelete sets the first visibility. onPrepareOptionsMenu runs before each display and
     * overrides it with deleteVisible, which is false by default.
     */
    override fun onCreateOptionsMenu(menu: Menu?) : Boolean {
        menuInflater.inflate(R.menu.delete_menu, menu)
        val item = menu?.findItem(R.id.delete_action)
        item?.isVisible = canDelete

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_action -> {

                false
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.delete_action)
        item?.isVisible = deleteVisible
        return super.onPrepareOptionsMenu(menu)
    }

    var deleteVisible = false
}
