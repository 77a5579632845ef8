package com.renlario.juicenetenterprise.b2c.settings

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.drasatra.add.contract.JnSettingsFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Hosts the settings of the charger passed under "JUICE_BOX_ID_EXTRA_KEY".
 */
class JNDeviceSettingsActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: JnSettingsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarTitle.setText(R.string.settings_menu_title)
        // A restored fragment is reused; the injected one is added only while the frame is empty.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @JvmField var deviceName: String? = null
}
