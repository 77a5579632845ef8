package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DetailListBinding {
    /**
     * The two SwipeRefreshLayout fields, rightButton and titleLabel, come from separate arguments.
     */
    public final SwipeRefreshLayout rightButton;
    public final LinearLayout inputOne;
    public final TextView leftButton;
    public final LinearLayout inputTwo;
    public final TextView sectionOne;
    public final LinearLayout inputThree;
    public final LinearLayout inputFour;
    public final LinearLayout inputFive;
    public final SwipeRefreshLayout titleLabel;
    public final TextView optionsGrid;
    public final TextView sectionFive;

    /**
     * Twelve arguments with five LinearLayout, four TextView and two SwipeRefreshLayout among
     * them. Order is purely positional, so a swap compiles and binds the wrong view.
     */
    public DetailListBinding(SwipeRefreshLayout rightButton, LinearLayout inputOne, TextView leftButton, LinearLayout inputTwo, TextView sectionOne, LinearLayout inputThree, LinearLayout inputFour, LinearLayout inputFive, LinearLayout sectionFour, SwipeRefreshLayout titleLabel, TextView optionsGrid, TextView sectionFive) {
        this.rightButton = rightButton;
        this.inputOne = inputOne;
        this.leftButton = leftButton;
        this.inputTwo = inputTwo;
        this.sectionOne = sectionOne;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.titleLabel = titleLabel;
        this.optionsGrid = optionsGrid;
        this.sectionFive = sectionFive;
    }
}
