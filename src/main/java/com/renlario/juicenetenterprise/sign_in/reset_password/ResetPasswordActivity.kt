/*
 * Puts a ResetPasswordFragment into the contentFrame container of a toolbar screen, but only if
 * the container is empty, and treats the toolbar Up arrow as Back.
 */
package com.renlario.juicenetenterprise.sign_in.reset_password

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.obriza.news.list.NewsFragmentUtils
import app.resetpassword.ResetPasswordFragment
import com.renlario.juicenetenterprise.R

class ResetPasswordActivity : ToolbarActivity() {

    lateinit var mFragment: ResetPasswordFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored fragment is kept, so recreation adds no duplicate. mFragment must be assigned
        // first, or it throws UninitializedPropertyAccessException.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as ResetPasswordFragment?) == null)
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
