/*
 * Holds the views of a swipe-to-refresh detail list in public final fields. They are set once by
 * the constructor from views the caller has already found.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DetailListBinding {
    /**
     * The two SwipeRefreshLayout fields, swipeLayout and refreshLayout, come from separate arguments.
     */
    public final SwipeRefreshLayout swipeLayout;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView valueText;
    public final TextView captionText;

    /**
     * Twelve arguments fill eleven fields, because the ninth, sectionFour, is dropped. The names
     * cross over: optionsGrid fills valueText and sectionFive fills captionText. Each TextView and
     * LinearLayout argument shares its type with its neighbours, so a swapped order still
     * compiles.
     */
    public DetailListBinding(SwipeRefreshLayout rightButton, LinearLayout inputOne, TextView leftButton, LinearLayout inputTwo, TextView sectionOne, LinearLayout inputThree, LinearLayout inputFour, LinearLayout inputFive, LinearLayout sectionFour, SwipeRefreshLayout titleLabel, TextView optionsGrid, TextView sectionFive) {
        this.swipeLayout = rightButton;
        this.firstLayout = inputOne;
        this.firstText = leftButton;
        this.secondLayout = inputTwo;
        this.secondText = sectionOne;
        this.thirdLayout = inputThree;
        this.fourthLayout = inputFour;
        this.fifthLayout = inputFive;
        this.refreshLayout = titleLabel;
        this.valueText = optionsGrid;
        this.captionText = sectionFive;
    }
}
