/*
 * Screen for the news list. It reuses or adds a NewsFragment in frame_layout, then builds a Dagger
 * component with that fragment as the view to inject mNewsPresenter. It also sets up the action
 * bar, whose up button closes the activity.
 */
package com.renlario.drasatra.rss;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.util.ExtensionsKt;

import com.renlario.juicenetenterprise.R;

public class RssNewsActivity extends AppCompatActivity {

    public NewsPresenter mNewsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);

        NewsFragment newsPage = (NewsFragment)
                getFragmentManager().findFragmentById(R.id.frame_layout);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found; otherwise the page would be added twice.
        if (newsPage == null) {
            newsPage = NewsFragment.newInstance();
            ExtensionsKt.addFragment(getFragmentManager(), newsPage, R.id.frame_layout);
        }

        // Must come after the fragment lookup: the module takes newsPage as the view, and building
        // the presenter calls setPresenter on it.
        DaggerNewsComponent.builder()
                .applicationComponent(
                    ((BaseApplication2) BaseApplication.instance).component)
                .newsPresenterModule(new NewsPresenterModule(newsPage))
                .build()
                .inject(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // drawable resource id
        actionBar.setHomeAsUpIndicator(2131230846);
        actionBar.setTitle(getString(R.string.news_m_option));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow just finishes this activity; the event is still passed to the
                // superclass below.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
