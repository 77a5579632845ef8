/*
 * Lists the user's chargers in the drawer layout and sends unit choices on to detail screens.
 * onCreate adds the chargers fragment, picks dual-pane mode from the user's role, and sets the
 * starting box id from the intent or saved settings. A unit selection opens
 * HomeUnitDetailsActivity unless the screen came from the menu, and it always saves the choice.
 * setBoxId and the OpenHomeUnitDetails event start DrasaTraDetailsActivity with request code 503,
 * and its edited box id returns through onActivityResult.
 */
package com.renlario.juicenetenterprise.my_chargers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.core.BaseApplication
import app.core.BaseApplication2
import app.unit.ui.UnitFragment
import app.unit.ui.UnitRepository
import mvp.details.OpenHomeUnitDetails
import app.drawer.BaseDrawerActivity
import app.chargers.home.MyChargersFragment
import app.util.addSupportFragmentWithBackStack
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity
import com.renlario.drasatra.units.units_list.UnitListFragment
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyChargersActivity : BaseDrawerActivity(), UnitListFragment.UnitSelectionListener, UnitFragment.Host, UnitRepository {

    @Inject
    lateinit var myChargesFragment: MyChargersFragment


    /**
     * Set from the is_started_from_menu extra. When true, onUnitSelected skips opening details,
     * and isConnected returns it.
     */
    private var startedFromMenu: Boolean = false
    /**
     * True only for home users who can add chargers. It enables the add-charger menu and drops the
     * ids of new boxes.
     */
    private var isDualPane: Boolean = false
    private var boxId: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as MyChargersFragment?
        if (fragment == null) {
            // The chargers fragment is added with a back stack entry.
            supportFragmentManager.addSupportFragmentWithBackStack(
                fragment = myChargesFragment,
                containerId = R.id.contentFrame
            )
        }

        isDualPane = userDataRepository.isHomeUser() && userDataRepository.canAddChargers()
        if (intent.hasExtra("is_started_from_menu")) {
            startedFromMenu = intent.getBooleanExtra("is_started_from_menu",false)
        }

        // When refresh_list_key is true, boxId stays null. Otherwise an explicit box.id extra
        // takes priority and is removed from the intent so it is not picked up again; without it,
        // the saved selected box id is used.
        if (!intent.getBooleanExtra("refresh_list_key", false)) {
            boxId = intent.getStringExtra("box.id")
            if (boxId != null) {
                intent.removeExtra("box.id")
            } else {
                boxId = BaseApplication2.getSettings().getSelectedBoxId()
            }

            // In dual-pane mode, a box the application reports as new leaves no starting id.
            if (isDualPane && (BaseApplication.instance as BaseApplication2).isNewBox(boxId)) {
                boxId = null
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Outside dual-pane mode nothing is inflated, but returning true still lets the (empty)
        // menu show.
        if (isDualPane) {
            menuInflater.inflate(R.menu.list, menu)
            menu.findItem(R.id.action_box_add).isVisible = true
            menu.findItem(R.id.action_back).isVisible = false
            menu.findItem(R.id.action_beta_menu).isVisible = false
        }

        return true
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 503 matches the startForResult calls here.
        if (requestCode == 503 && resultCode == Activity.RESULT_OK && data != null) {
            // An edited box id returned by the 503 result is handled as a fresh unit selection.
            val boxId = data.getStringExtra("edited_box_id")
            if (boxId != null) {
                onUnitSelected(boxId)
            }
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_box_add) {
            startActivity(
                Intent(this, ConnectNewMisaRelActivity::class.java)
            )
            true
        } else super.onOptionsItemSelected(item)
    }

    override val selectedMenuId: Int
        get() = R.id.my_charges_navigation_menu_item

    /**
     * Starts a new copy of this activity that clears the task. Then it opens
     * HomeUnitDetailsActivity and DrasaTraDetailsActivity for result (503) for the event's unit,
     * in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenHomeUnitDetails) {
        val intent = Intent(
                this,
                MyChargersActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", false)
        }
        startActivity(intent)
        val unitId = event.drasaTraId
        val detailsIntent = Intent(
                this,
                HomeUnitDetailsActivity::class.java
        ).apply {
            putExtra("box.id", unitId)
        }
        startActivity(detailsIntent)
        DrasaTraDetailsActivity.startForResult(this, event.drasaTraId, false, event.hasZipCode, 503)
    }

    override fun onUnitSelected(id: String) {
        if (!startedFromMenu) {
            val unitId = id
            val intent = Intent(this, HomeUnitDetailsActivity::class.java)
            intent.putExtra("box.id", unitId)
            startActivity(intent)
        }
        // The id is saved as selected.box.id whether or not the details screen opened.
        BaseApplication2.getSettings().putPreference("selected.box.id", id)
    }

    override fun isConnected(): Boolean {
        return startedFromMenu
    }

    override fun onBoxSelected(boxId: String?) {
        // Clears the saved selection no matter which boxId is passed in.
        BaseApplication2.getSettings().putPreference("selected.box.id", null)
    }

    override fun onBoxInfo(boxId: String?, deviceAddress: String?) {
        // Left blank on purpose
    }

    override fun getBoxId(): String? {
        return boxId
    }

    override fun setBoxId(boxId: String?) {
        // The id is not stored here. Instead, DrasaTraDetailsActivity opens for result with code
        // 503.
        DrasaTraDetailsActivity.startForResult(this, boxId, false, false, 503)
    }

    override fun refreshOverview() {
        // Left blank on purpose
    }
}
