/*
 * Holds six views set once by the constructor, whose field names do not match their types.
 * rightButton and titleLabel are the two SwipeRefreshLayouts, optionsGrid, inputOne and inputTwo
 * are LinearLayouts, and leftButton is a TextView.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding2 {
    public final SwipeRefreshLayout rightButton;
    public final LinearLayout optionsGrid;
    public final LinearLayout inputOne;
    public final LinearLayout inputTwo;
    public final TextView leftButton;
    public final SwipeRefreshLayout titleLabel;

    public SwipeListBinding2(SwipeRefreshLayout rightButton, LinearLayout optionsGrid, LinearLayout inputOne, LinearLayout inputTwo, TextView leftButton, SwipeRefreshLayout titleLabel) {
        this.rightButton = rightButton;
        this.optionsGrid = optionsGrid;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.leftButton = leftButton;
        this.titleLabel = titleLabel;
    }


}
