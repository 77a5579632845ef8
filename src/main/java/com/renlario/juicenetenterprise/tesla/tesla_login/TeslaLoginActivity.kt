/*
 * Hosts the Tesla login fragment under a toolbar and, when the intent asks for it, offers a skip
 * menu entry. isActive reads the intent extra, onCreateOptionsMenu uses it to choose the skip
 * menu, and a tap on skip goes to the fragment's presenter, so mFragment must point at the
 * fragment actually shown.
 */
package com.renlario.juicenetenterprise.tesla.tesla_login

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.drawer.ToolbarActivity
import app.tesla.login.TeslaLoginFragment
import app.tesla.login.TeslaSessionState
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class TeslaLoginActivity : ToolbarActivity(), TeslaSessionState {

    @Inject lateinit var mFragment: TeslaLoginFragment

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarTitle.setTextSize(25f)
        binding.toolbarTitle.text = getString(R.string.login_to_tesla)
    }

    /**
     * Defaults to false when the extra is missing, which leaves the skip menu out.
     */
    override fun isActive(): Boolean {
        return intent.getBooleanExtra("KEY_NEED_TO_GO_BACK_TO_THE_TESLA_VEHICLE_DETAILS", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored fragment replaces the injected one in mFragment, so the skip
        // action reaches the fragment on screen rather than an unattached instance.
        val loginFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as TeslaLoginFragment?
        if (loginFragment == null) {
            val fragment = this.mFragment
            NewsFragmentUtils.addFragment(supportFragmentManager,
                fragment,
                R.id.contentFrame
            )
        } else mFragment = loginFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (isActive()) {
            menuInflater.inflate(R.menu.tesla_login_menu, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.skip -> mFragment.mPresenter.skipLogin()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
