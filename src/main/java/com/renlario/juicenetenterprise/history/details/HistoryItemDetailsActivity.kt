/*
 * Hosts the charging summary screen. It sets the toolbar title and adds mFragment to contentFrame
 * only when the container is empty.
 */
package com.renlario.juicenetenterprise.history.details

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.history.details.HistorySessionDetailsFragment
import app.util.addSupportFragment
import app.util.ifNull
import com.renlario.juicenetenterprise.R

class HistoryItemDetailsActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarTitle.text = getString(R.string.charging_summary)

        // The lookup is not cast here, so a fragment of any type already in contentFrame reaches
        // ifNull unchanged.
        supportFragmentManager.findFragmentById(R.id.contentFrame).ifNull {
            supportFragmentManager.addSupportFragment(mFragment, R.id.contentFrame)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * This must be set before onCreate runs the add, because reading an unset lateinit throws.
     */
    lateinit var mFragment: HistorySessionDetailsFragment
}
