package com.renlario.juicenetenterprise.notifications.deliveries

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.notifications.deliveries.DeliveriesFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Hosts the delivery channels of the notification passed under "NOTIFICATION_ITEM_EXTRA_KEY".
 */
class DeliveriesActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: DeliveriesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment is reused; the injected one is added only while the frame is empty.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
