/*
 * Holds a scroll view and two text views. The constructor drops contentLayout, and titleLabel is
 * the NestedScrollView, not a label.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollTextBinding {
    public final NestedScrollView titleLabel;
    public final TextView inputOne;
    public final TextView inputTwo;

    public ScrollTextBinding(NestedScrollView titleLabel, LinearLayout contentLayout, TextView inputOne, TextView inputTwo) {
        this.titleLabel = titleLabel;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
    }
}
