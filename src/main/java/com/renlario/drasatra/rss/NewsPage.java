/*
 * A FrameLayout that acts as the app's NEWS status panel and hosts the news fragment. instantiate
 * either returns the page that already holds the fragment's view or inflates a new one. For a new
 * page, it injects a NewsPresenter wired to that fragment through DaggerNewsPageComponent. The
 * status-panel setters for connection, device info, charger state, manager and visibility do
 * nothing on this page.
 */
package com.renlario.drasatra.rss;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;

import com.renlario.juicenetenterprise.R;

public class NewsPage extends FrameLayout implements StatusPanel {
    private NewsFragment newsFragment;

    /**
     * Assigned by NewsPage_MembersInjector during instantiate; the presenter is built around
     * newsFragment as its view.
     */
    public NewsPresenter mNewsPresenter;

    public NewsPage(Context context) {
        super(context);
    }

    public NewsPage(Context context, AttributeSet set) {
        super(context, set);
    }

    public NewsPage(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public NewsPage(Context context, AttributeSet set, int defStyle, int mStyle) {
        super(context, set, defStyle, mStyle);
    }

    @Override
    public Section getFacility() {
        return Section.NEWS;
    }

    /**
     * True only for NEWS, matching getFacility.
     */
    @Override
    public boolean hasFacility(Section section) {
        return section == Section.NEWS;
    }

    public static NewsPage instantiate(Activity activity) {
        // If the fragment's view already sits in a parent, that parent is returned as the existing
        // page, with no second injection.
        NewsFragment newsFragment = (NewsFragment) activity.getFragmentManager().findFragmentById(R.id.news_fragment);
        if (newsFragment != null && newsFragment.getView() != null && newsFragment.getView().getParent() != null)
            return (NewsPage) newsFragment.getView().getParent();

        NewsPage page = (NewsPage) LayoutInflater.from(activity).inflate(R.layout.page_news, null, false);
        // The fragment is looked up again after inflation instead of reusing the earlier result,
        // which may have been null.
        page.newsFragment = (NewsFragment) activity.getFragmentManager().findFragmentById(R.id.news_fragment);
        Float scale = BaseApplication2.TABLET_ASPECT_LIMIT;
        // Builds a one-off component for each new page: AppComponent supplies the news factory,
        // and the module built around the fragment supplies the presenter's view and URL.
        DaggerNewsPageComponent.builder()
                .applicationComponent(((BaseApplication2) BaseApplication.instance).component)
                .newsPresenterModule(new NewsPresenterModule(page.newsFragment))
                .build()
                .inject(page);
        return page;
    }

    @Override
    public void setDrasaTra(Connection connection) {
        // do nothing
    }

    @Override
    public void setDrasaTraInfo(DeviceInfo info) {
        // do nothing
    }

    @Override
    public void setDrasaTraState(ChargerStatus status) {
        // do nothing
    }

    @Override
    public void setManager(ViewManager buttons) {
        // do nothing
    }

    @Override
    public void setVisibility(float visibility) {
        // do nothing
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
