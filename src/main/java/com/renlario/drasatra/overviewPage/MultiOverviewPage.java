/*
 * A RelativeLayout that acts as a single StatusPanel by wrapping a ViewPager of other StatusPanel
 * pages. Device updates (connection, device info, charger state, view manager) go to every page,
 * while visibility and facility queries go only to the page the pager currently shows. The pager
 * callbacks fade neighbouring pages during a swipe, store the selected page's Section ordinal in
 * settings, hand the selected page to tracker and show or hide the arrows. The public pages,
 * viewPager, arrows and tracker fields are not assigned here and must be set before the pager
 * callbacks or forwarding methods run.
 */
package com.renlario.drasatra.overviewPage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.core.BaseApplication2;
import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;
import app.unit.ui.UnitFragment;
import app.main.core.pager.PagerArrows;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class MultiOverviewPage extends RelativeLayout implements StatusPanel, ViewPager.OnPageChangeListener {

	public ViewPager viewPager;

	public ArrayList<StatusPanel> pages;

	public PagerArrows arrows;

	public static final int DEFAULT_PAGE = 0;
		
	public CirclePageIndicator pageIndicator;
	
	public UnitFragment tracker;

	public MultiOverviewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only once a scroll settles does tracker get the current page's facility and refresh the
		// wallpaper.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			tracker.pageIndexFor(pages.get(viewPager.getCurrentItem()).getFacility());
			tracker.updateWallpaper();
		}
	}

	/**
	 * Returns the first page that has the facility; with no match the index stays -1,
	 * pages.get(-1) throws and the catch turns that into null, as it also does when pages is null.
	 */
	public StatusPanel findPageByFacility(Section x) {
		try {
			int index = -1;
			for (int i = 0; i < pages.size(); i++) {
				if (pages.get(i).hasFacility(x)) {
					index = i;
					break;
				}
			}
			return pages.get(index);
		} catch (Exception e ) {
			return null;
		}
	}

	public final void updateArrows(int position) {
		// Position 0 hides only the previous arrow and the last index hides only the next arrow;
		// with a single page, position 0 takes the first branch, so the next arrow stays visible.
		if (position == 0) {
			arrows.nextArrow.setVisibility(View.VISIBLE);
			arrows.previousArrow.setVisibility(View.INVISIBLE);
		} else if (position == pages.size() - 1) {
			arrows.previousArrow.setVisibility(View.VISIBLE);
			arrows.nextArrow.setVisibility(View.INVISIBLE);
		} else{ 
			arrows.previousArrow.setVisibility(View.VISIBLE);
			arrows.nextArrow.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void setVisibility(float f) {
		pages.get(viewPager.getCurrentItem()).setVisibility(f);
	}

	@Override
	public View getView() {
		return this;
	}
	
	@Override
	public Section getFacility() {
	 // Until both pages and viewPager are assigned, STATUS_BRIEF is reported.
	 if ((pages != null ) && (viewPager != null))
		 return pages.get(viewPager.getCurrentItem()).getFacility();
	 return Section.STATUS_BRIEF;	 
	}

	public int getPagesCount() {
		if (pages == null)
			return 0;

		return pages.size();
	}

	public ViewPager getmViewPager() {
		return viewPager;
	}

	@Override
	public boolean hasFacility(Section x) {
		if ((pages != null ) && (viewPager != null))
			 return pages.get(viewPager.getCurrentItem()).hasFacility(x);

		return false;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// Called on every scroll frame, so the tracker update repeats throughout a swipe, not only
		// at rest.
		tracker.pageIndexFor(pages.get(viewPager.getCurrentItem()).getFacility());
		tracker.updateWallpaper();
		
		if (position < 0 || position >= pages.size()) {
			return;
		}
		// At rest on the first page with no offset, page visibilities are left as they are.
		if (position == 0 && offset == 0 && offsetPixels == 0) {
		} else {
			// Fade the current page out and the following one in while swiping
			pages.get(position).setVisibility(1f- offset);

			// Example: with offset 0.3, the page at position gets 0.7 and the next page gets 0.3.
			position++;
			// On the last page there is no following page to fade in.
			if (position == pages.size()) {
				return;
			}
			pages.get(position).setVisibility(offset);	
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (position >= 0 && position < pages.size()) {
			Section facility = Section.STATUS_BRIEF;
			if (position >= 0 && position < pages.size())
				facility = pages.get(position).getFacility();
			// The Section ordinal is persisted under "selected.box.page" for the newly selected
			// page.
			BaseApplication2.getSettings().putPreference("selected.box.page", (int)facility.ordinal());
		}

		// Runs for every call, after the preference write, so the tracker and arrows follow the
		// new position.
		tracker.setScreen(pages.get(position));
		updateArrows(position);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

	/**
	 * Scrolls to the first page that has the facility; if none has it, the current item is
	 * unchanged.
	 */
	public void setCurrentPageByFacility(Section facility) {
		int position = 0;

		for (StatusPanel p : pages) {
			if (p.hasFacility(facility)) {
				viewPager.setCurrentItem(position);
				return;
			}
			position++;
		}
	}

	@Override
	public void setDrasaTra(Connection v) {
		for (StatusPanel p : pages) {
			p.setDrasaTra(v);
		}
	}

	@Override
	public void setDrasaTraInfo(DeviceInfo b) {
		// A null device info is not forwarded to any page.
		if (b != null)
			for (StatusPanel p : pages) {
				p.setDrasaTraInfo(b);
			}
	}

	@Override
	public void setDrasaTraState(ChargerStatus h) {
		for (StatusPanel p : pages) {
			p.setDrasaTraState(h);
		}
	}

	@Override
	public void setManager(ViewManager manager) {
		for (StatusPanel p : pages) {
			p.setManager(manager);
		}
	}

	
}
