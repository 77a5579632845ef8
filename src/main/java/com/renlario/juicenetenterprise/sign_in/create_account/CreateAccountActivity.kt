/*
 * Puts a CreateAccountFragment into the contentFrame container of a toolbar screen, but only if
 * the container is empty, and treats the toolbar Up arrow as Back.
 */
package com.renlario.juicenetenterprise.sign_in.create_account

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.obriza.news.list.NewsFragmentUtils
import app.signup.ui.CreateAccountFragment
import com.renlario.juicenetenterprise.R

class CreateAccountActivity : ToolbarActivity() {

    lateinit var mFragment: CreateAccountFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the FragmentManager restored a fragment after recreation, it stays in place, so no
        // second copy is added. mFragment must be assigned before this line, or it throws
        // UninitializedPropertyAccessException.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as CreateAccountFragment?) == null)
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
