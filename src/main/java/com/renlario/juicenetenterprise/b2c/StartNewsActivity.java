/*
 * Drawer screen that shows a news feed. It reuses the NewsFragment already in the content frame or
 * adds a new one, then builds a presenter around it with a feed URL read from preferences, which
 * falls back to a built-in default, and finally refreshes the drawer menu.
 */
package com.renlario.juicenetenterprise.b2c;

import android.os.Bundle;

import app.core.BaseApplication2;
import app.drawer.BaseDrawerActivity;
import app.util.ExtensionsKt;

import com.renlario.drasatra.rss.NewsFactory;
import com.renlario.drasatra.rss.NewsFragment;
import com.renlario.drasatra.rss.NewsPresenter;
import com.renlario.juicenetenterprise.R;

public class StartNewsActivity extends BaseDrawerActivity
{
    public NewsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding.toolbarTitle.setText(getResources().getString(R.string.news_m_option));
        NewsFragment news = (NewsFragment) getFragmentManager().findFragmentById(R.id.contentFrame);
        // Reusing a restored fragment avoids adding a second one; the presenter is still built
        // fresh on every create.
        if(news == null)
        {
            news = NewsFragment.newInstance();
            ExtensionsKt.addFragment(getFragmentManager(), news, R.id.contentFrame);
        }
        String newsUrl = BaseApplication2.getSettings().prefs.getString("KEY_NEWS_URL",
                "http://news.example/cgi-bin/News_RSS.pl?");
        presenter = new NewsPresenter(news, newsUrl);
        presenter.setNewsFactory(new NewsFactory());
        presenter.setupListeners();

        getBinding().mainMenu.refresh();
    }

    @Override
    public int getSelectedMenuId()
    {
        // Marks the news entry as the selected drawer item.
        return R.id.news_navigation_menu_item;
    }
}
