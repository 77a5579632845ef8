package com.renlario.juicenetenterprise.payments.list

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.payments.cards.ui.CardsListFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Hosts the list of the user's payment cards.
 */
class CardsListActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: CardsListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
