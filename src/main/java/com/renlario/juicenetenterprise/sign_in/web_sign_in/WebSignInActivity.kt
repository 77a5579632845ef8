package com.renlario.juicenetenterprise.sign_in.web_sign_in

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.obriza.news.list.NewsFragmentUtils
import app.signin.web.SignInWebFragment
import com.renlario.juicenetenterprise.R

/**
 * Hosts SignInWebFragment in R.id.contentFrame: signing in on the identity server's web page.
 */
class WebSignInActivity : ToolbarActivity() {

    lateinit var mFragment: SignInWebFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored fragment is reused; mFragment is added only while the frame is empty.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as SignInWebFragment?) == null)
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
