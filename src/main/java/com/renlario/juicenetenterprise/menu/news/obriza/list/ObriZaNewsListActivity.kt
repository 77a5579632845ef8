/*
 * Hosts the news list in the drawer layout. On creation it titles the toolbar with the news string
 * and adds the injected list fragment to the content frame unless one is already present.
 */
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

        binding.toolbarTitle.text = resources.getString(R.string.news_m_option)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as NewsListFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(
                supportFragmentManager,
                mFragment,
                R.id.contentFrame
            )
        }
    }

    /**
     * Gives the drawer base class the news menu item id as this screen's selected entry.
     */
    override val selectedMenuId: Int get() {
        return R.id.news_navigation_menu_item
    }
}
