/*
 * Hosts the Tesla web login fragment under a toolbar, with a skip menu entry when the intent
 * carries the skip flag. The fragment found in the content frame after recreation becomes
 * mFragment, otherwise the injected one is added, and a skip tap calls finishWithSkip on that
 * fragment.
 */
package com.renlario.juicenetenterprise.tesla.tesla_web_login

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.drawer.ToolbarActivity
import app.tesla.login.TeslaSessionState
import app.core.enterprise.tesla.weblogin.TeslaWebLoginFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class TeslaWebLoginActivity : ToolbarActivity(), TeslaSessionState {

    @Inject lateinit var mFragment: TeslaWebLoginFragment

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarTitle.setTextSize(25f)
        binding.toolbarTitle.text = getString(R.string.login_to_tesla)
    }

    /**
     * False when the extra is absent; onCreateOptionsMenu reads the same key directly, so both
     * agree.
     */
    override fun isActive(): Boolean {
        return intent.getBooleanExtra("KEY_CAN_SKIP", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the restored fragment in mFragment lets the skip action reach the fragment on
        // screen.
        val restored = supportFragmentManager.findFragmentById(R.id.contentFrame) as TeslaWebLoginFragment?
        if (restored != null) mFragment = restored
        else NewsFragmentUtils.addFragment(supportFragmentManager, this.mFragment, R.id.contentFrame)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (intent.getBooleanExtra("KEY_CAN_SKIP", false)
        ) {
            menuInflater.inflate(R.menu.tesla_login_menu, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After skipping, the item still falls through to the base handler.
            R.id.skip -> mFragment.finishWithSkip()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
