/*
 * Sign-in screen that adds a SignInFragment to contentFrame once and makes the action bar
 * transparent. When it is the task root, it also removes the Up arrow and hides the bar. A menu
 * entry can open BetaOptionsActivity, Up acts as Back, and the class is open so subclasses inherit
 * all of this.
 */
package com.renlario.juicenetenterprise.sign_in.native_sign_in

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.drawer.ToolbarActivity
import app.settings2.DeviceSettings
import app.obriza.news.list.NewsFragmentUtils
import app.signin.SignInFragment
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.menu.settings.beta_options.BetaOptionsActivity

open class NativeSignInActivity : ToolbarActivity() {
    /**
     * Read only in onCreateOptionsMenu.
     */
    lateinit var userDataRepository: DeviceSettings

    lateinit var mFragmentNative: SignInFragment

    override fun setupToolbar() {
        super.setupToolbar()

        supportActionBar?.apply {
            // Colour 0 is fully transparent ARGB, so the content shows through the bar.
            setBackgroundDrawable(ColorDrawable(0))
        }

        // A task root has no screen below it to go up to.
        if (isTaskRoot) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
            }
            // The toolbar stays visible only in the alpha flavor
            if ("prod" != "alpha")
                supportActionBar?.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips the add when a restored fragment is already there. mFragmentNative must be
        // assigned before this line.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as SignInFragment?) == null)
            NewsFragmentUtils.addFragment(
                supportFragmentManager,
                mFragmentNative,
                R.id.contentFrame
            )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the beta menu only when both literals match and isBetaFeaturesOff is false.
        // Returns true in every case.
        if ("prod" == "alpha")
            if (!userDataRepository.isBetaFeaturesOff)
                menuInflater.inflate(R.menu.beta_features_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.beta_options) {
            startActivity(Intent(this, BetaOptionsActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
