/*
 * Hosts a VehicleYearsFragment under a search toolbar and forwards every query change or applied
 * query to its filterModels. onCreate reuses a fragment restored in the content frame, or adds the
 * injected one. Either way mFragment ends up pointing at the fragment that is actually shown.
 */
package com.renlario.juicenetenterprise.ev.models_list

import android.os.Bundle
import app.SearchToolbarActivity
import app.ev.vehicle.VehicleYearsFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R

open class EvModelsListActivity : SearchToolbarActivity() {

    lateinit var mFragment: VehicleYearsFragment

    override fun onQueryChanged(query: String?) {
        // A null query is sent as the empty string.
        mFragment.filterModels(query ?: "")
    }

    override fun applyQuery(inputText: String) {
        mFragment.filterModels(inputText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var fragment: VehicleYearsFragment? =
            supportFragmentManager.findFragmentById(R.id.contentFrame) as VehicleYearsFragment?

        if (fragment == null) {
            // mFragment must already be set, or this line throws
            // UninitializedPropertyAccessException.
            fragment = this.mFragment
            NewsFragmentUtils.addFragment(supportFragmentManager, fragment, R.id.contentFrame)
        }
        // Repoints mFragment at a restored fragment, so the query callbacks filter the visible
        // list and not a detached instance.
        this.mFragment = fragment
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button, and returning true marks it
        // handled.
        onBackPressed()
        return true
    }
}
