package com.renlario.juicenetenterprise.device.details

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.details.di.DeviceDetailsFragment
import app.enterprise.common.FileUploadViewListener
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject
import ui.extensions.setTextOrHide

/**
 * Hosts the charger details for the ChargerSummary passed under "DEVICE_MODEL".
 */
class DeviceDetailsActivity : ToolbarActivity(), FileUploadViewListener {

    @Inject lateinit var mFragment: DeviceDetailsFragment

    // The unit's state shows in the toolbar, as on the charging screens.
    override fun onMessage(message: String?) {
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
