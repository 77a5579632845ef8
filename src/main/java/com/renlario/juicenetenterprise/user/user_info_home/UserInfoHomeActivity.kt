package com.renlario.juicenetenterprise.user.user_info_home

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.device.setup.UserInfoHomeFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Hosts the home account screen.
 */
class UserInfoHomeActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: UserInfoHomeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarTitle.setText(R.string.profile_settings_home_account)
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
