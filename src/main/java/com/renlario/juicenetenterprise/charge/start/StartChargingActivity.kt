/*
 * Shows the start-charging countdown by sliding in the injected StartChargingFragment when the
 * activity is created. Its FileUploadViewListener calls set or hide the toolbar title, colour the
 * title text, and colour the toolbar background. The options menu ties the more-info and less-info
 * buttons to listeners that each get the other item, and Up runs through onBackPressed.
 */
package com.renlario.juicenetenterprise.charge.start

import android.os.Bundle
import android.view.Menu
import android.widget.Button
import ui.extensions.setTextOrHide
import app.drawer.ToolbarActivity
import app.session.info.ChargingSessionFragment
import app.charging.start.ShowLessInfoListener
import app.charging.start.ShowMoreInfoListener
import app.charge.wait.StartChargingFragment
import app.enterprise.common.FileUploadViewListener
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class StartChargingActivity : ToolbarActivity(), FileUploadViewListener {
    @Inject
    lateinit var mSessionInfoV2Fragment: ChargingSessionFragment
    @Inject
    lateinit var mCountdownTimerFragment: StartChargingFragment
    var startTimeMillis: Long = 0

    override fun onMessage(message: String?) {
        // A null message is passed on as is, and setTextOrHide handles it.
        binding.toolbarTitle.setTextOrHide(message)
    }

    override fun onProgressChanged(color: Int) {
        binding.toolbarTitle.setTextColor(color)
    }

    override fun onCountChanged(color: Int) {
        binding.toolbar.setBackgroundColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragmentSlide(mCountdownTimerFragment)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.charging_menu, menu)

        val moreInfoMenuItem = menu?.findItem(R.id.more_info_menu_item)
        val lessInfoMenuItem = menu?.findItem(R.id.less_info_menu_item)

        // ShowLessInfoListener gets the less-info item and goes on the more-info button, while
        // ShowMoreInfoListener gets the more-info item and goes on the less-info button. A null
        // menu or a missing action view leaves that button without a listener.
        moreInfoMenuItem?.actionView?.findViewById<Button>(R.id.more_info_button)
            ?.setOnClickListener(ShowLessInfoListener(
                lessInfoMenuItem, this
            ))
        lessInfoMenuItem?.actionView?.findViewById<Button>(R.id.less_info_button)
            ?.setOnClickListener(ShowMoreInfoListener(
                moreInfoMenuItem, this
            ))

        // The menu is already inflated here, and the superclass call decides whether it is shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
