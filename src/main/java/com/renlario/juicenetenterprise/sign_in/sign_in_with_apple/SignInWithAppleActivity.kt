/*
 * Puts an AppleSignInFragment into the contentFrame container of a toolbar screen, but only if the
 * container is empty, and treats the toolbar Up arrow as Back.
 */
package com.renlario.juicenetenterprise.sign_in.sign_in_with_apple

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.obriza.news.list.NewsFragmentUtils
import app.applesignin.AppleSignInFragment
import com.renlario.juicenetenterprise.R

class SignInWithAppleActivity : ToolbarActivity() {

    lateinit var mFragment: AppleSignInFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored fragment is kept, so recreation adds no duplicate. mFragment must be assigned
        // first, or it throws UninitializedPropertyAccessException.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as AppleSignInFragment?) == null)
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
