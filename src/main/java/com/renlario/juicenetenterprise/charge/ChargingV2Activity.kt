/*
 * Shows the charging screen by sliding in the injected ChargingFragment when the activity is
 * created. As a FileUploadViewListener it lets that screen drive the toolbar: messages set or hide
 * the title, progress colours the title text, and count colours the toolbar background. The
 * options menu pairs a more-info button with a less-info button. Back and Up both go through
 * onBackPressed.
 */
package com.renlario.juicenetenterprise.charge

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Button
import ui.extensions.setTextOrHide
import app.drawer.ToolbarActivity
import app.device.state.LessInfoClickListener
import app.device.state.MoreInfoClickListener
import app.charging.detail.ChargingFragment
import app.session.info.ChargingSessionFragment
import app.enterprise.common.FileUploadViewListener
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity
import javax.inject.Inject

class ChargingV2Activity : ToolbarActivity(), FileUploadViewListener {
    @Inject
    lateinit var mChargingInfoV2Fragment: ChargingFragment

    @Inject
    lateinit var mSessionInfoV2Fragment: ChargingSessionFragment

    override fun onMessage(message: String?) {
        binding.toolbarTitle.setTextOrHide(message)
    }

    override fun onProgressChanged(color: Int) {
        binding.toolbarTitle.setTextColor(color)
    }

    override fun onCountChanged(color: Int) {
        binding.toolbar.setBackgroundColor(color)
    }

    override fun onBackPressed() {
        // When this activity is the only one in its task, plain Back would close the task, so the
        // charger list is started first and remains underneath.
        if (isTaskRoot) {
            val intent = Intent(this, MyChargersActivity::class.java)
            startActivity(intent)
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragmentSlide(mChargingInfoV2Fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.charging_menu, menu)

        val moreInfoMenuItem = menu?.findItem(R.id.more_info_menu_item)
        val lessInfoMenuItem = menu?.findItem(R.id.less_info_menu_item)

        // The more-info button gets a listener built with the less-info item, and the less-info
        // button gets one built with the more-info item. Null-safe calls skip the wiring if the
        // menu or an action view is missing.
        moreInfoMenuItem?.actionView?.findViewById<Button>(R.id.more_info_button)
            ?.setOnClickListener(
                LessInfoClickListener(
                    lessInfoMenuItem,
                    this
                )
            )

        lessInfoMenuItem?.actionView?.findViewById<Button>(R.id.less_info_button)
            ?.setOnClickListener(
                MoreInfoClickListener(
                    moreInfoMenuItem,
                    this
                )
            )

        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends Up through onBackPressed so it gets the same task-root handling as Back.
        onBackPressed()
        return true
    }
}
