/*
 * Treats each child as one page marker and keeps only the child at the active index activated, so
 * state-dependent drawables can highlight it. activePage starts at -1, which leaves every marker
 * inactive until a page is set.
 */
package com.renlario.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    public int activePage;
    public int spacing;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePage = -1;
        if (isInEditMode()) {
        }
    }

    public int getActivePage() {
        return activePage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    /**
     * Returns early when the index is unchanged, so markers added since the last change keep their
     * own state until the index moves; an index outside 0 to count-1 deactivates every marker.
     */
    public void setActivePage(final int activePage) {
        if (this.activePage == activePage) {
            return;
        }
        this.activePage = activePage;

        int numberOfPages = getChildCount();
        for (int index = 0; index < numberOfPages; index++) {
            View page = getChildAt(index);
            page.setActivated(index == this.activePage);
        }
    }

    public void setSpacing(int spacing) {
        if (this.spacing == spacing) {
            return;
        }
        this.spacing = spacing;
        requestLayout();
    }
}
