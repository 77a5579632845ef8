package com.renlario.juicenetenterprise.location.details

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.locations.presenter.DetailsFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Hosts the details of the location passed under "LOCATION_MODEL_KEY".
 */
open class LocationDetailsActivity : ToolbarActivity() {

    @Inject lateinit var mFragment: DetailsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarTitle.setText(R.string.label_locations)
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
