/*
 * Holds a pager screen's root, page indicator, next button and ViewPager in fields set once by the
 * constructor.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public final class PagerBinding {
    public final ConstraintLayout rootLayout;
    public final CirclePageIndicator pageIndicator;
    public final Button nextButton;
    public final ViewPager viewPager;

    /**
     * Names are shifted: the viewPager argument is the ConstraintLayout root, and titleLabel is
     * the actual ViewPager.
     */
    public PagerBinding(ConstraintLayout viewPager, CirclePageIndicator leftButton, Button optionsGrid, ViewPager titleLabel) {
        this.rootLayout = viewPager;
        this.pageIndicator = leftButton;
        this.nextButton = optionsGrid;
        this.viewPager = titleLabel;
    }


}
