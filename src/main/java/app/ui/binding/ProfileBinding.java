/*
 * Holds a profile screen's views in public final fields set once by the constructor. These include
 * two swipe refresh layouts, two buttons, a ViewPager with its circle indicator and a nested
 * SelectVehicleBinding.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public final class ProfileBinding {
    public final SwipeRefreshLayout rightButton;
    public final Button inputOne;
    public final Button sectionTwo;
    /**
     * viewPager is a TextView; the ViewPager itself is held in optionsGrid.
     */
    public final TextView viewPager;
    public final TextView inputThree;
    public final TextView inputFour;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView footerLayout;
    /**
     * leftButton is the CirclePageIndicator, not a button.
     */
    public final CirclePageIndicator leftButton;
    public final LinearLayout sectionOne;
    public final TextView inputFive;
    public final TextView sectionThree;
    /**
     * titleLabel holds a nested SelectVehicleBinding, not a view.
     */
    public final SelectVehicleBinding titleLabel;
    public final ViewPager optionsGrid;

    /**
     * Sixteen arguments fill fourteen fields. headerLayout, the fourth, and detailsLayout, the
     * fourteenth, are dropped, and every other argument goes to the field of the same name.
     */
    public ProfileBinding(SwipeRefreshLayout rightButton, Button inputOne, Button sectionTwo, RelativeLayout headerLayout, TextView viewPager, TextView inputThree, TextView inputFour, SwipeRefreshLayout refreshLayout, ImageView footerLayout, CirclePageIndicator leftButton, LinearLayout sectionOne, TextView inputFive, TextView sectionThree, LinearLayout detailsLayout, SelectVehicleBinding titleLabel, ViewPager optionsGrid) {
        this.rightButton = rightButton;
        this.inputOne = inputOne;
        this.sectionTwo = sectionTwo;
        this.viewPager = viewPager;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.refreshLayout = refreshLayout;
        this.footerLayout = footerLayout;
        this.leftButton = leftButton;
        this.sectionOne = sectionOne;
        this.inputFive = inputFive;
        this.sectionThree = sectionThree;
        this.titleLabel = titleLabel;
        this.optionsGrid = optionsGrid;
    }
}
