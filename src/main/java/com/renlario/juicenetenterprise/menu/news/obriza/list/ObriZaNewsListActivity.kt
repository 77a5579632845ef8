package com.renlario.juicenetenterprise.menu.news.obriza.list

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.obriza.news.list.NewsFragmentUtils
import app.obriza.news.list.NewsListFragment
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class ObriZaNewsListActivity : BaseDrawerActivity() {

    @Inject
    lateinit var mFragment: NewsListFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.toolbarTitle.text = resources.getString(R.string.news_m_option)

        // After recreation the fragment manager restores this fragment itself, so adding the
        // injected one again would put two in contentFrame.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as NewsListFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(
                fragmentManager = supportFragmentManager,
                fragment = mFragment,
                frameId = R.id.contentFrame
            )
        }
    }

    /**
     * Highlights the news entry in the drawer.
     */
    override fun getSelectedMenuId(): Int {
        return R.id.news_navigation_menu_item
    }
}
