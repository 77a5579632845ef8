package com.renlario.juicenetenterprise.payments

import android.os.Bundle
import app.drawer.ToolbarActivity
import com.mobile.app.addcard.AddCardFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Hosts the add-card form; the result goes back to the screen that started it.
 */
open class AddCardActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: AddCardFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarTitle.setText(R.string.add_card_action)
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
