/*
 * Shows news details under a toolbar: on creation it adds the injected details fragment to the
 * content frame unless one is already there, titles the toolbar with the news string, and turns
 * the up arrow into back navigation.
 */
package com.renlario.juicenetenterprise.menu.news.obriza.details

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.obriza.news.details.NewsDetailsFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class ObriZaNewsDetailsActivity : ToolbarActivity() {

    @Inject
    lateinit var mFragment: NewsDetailsFragment

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarTitle.text = resources.getString(R.string.news_m_option)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity already has its fragment restored in this frame, so adding again
        // would stack a duplicate.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as NewsDetailsFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(
                supportFragmentManager,
                mFragment,
                R.id.contentFrame
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
