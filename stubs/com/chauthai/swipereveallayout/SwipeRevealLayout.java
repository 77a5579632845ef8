// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout; not available here). The app only
// uses it as the root type of a list item, so it is a plain FrameLayout.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the main (top) view back over the secondary one. */
    public void close(boolean animation) {
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setTranslationX(0);
        }
    }
}
