/*
 * Holds a list screen's views in public final fields set by the constructor, with a RecyclerView
 * in inputTwo and a ProgressBar in viewPager.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBinding {
    public final LinearLayout rightButton;
    public final ImageView sectionOne;
    public final LinearLayout titleLabel;
    public final TextView sectionThree;
    public final RecyclerView inputTwo;
    public final ProgressBar viewPager;

    /**
     * The sixth argument, emptyText, is dropped, and the other six fill the fields of the same
     * name.
     */
    public ProgressListBinding(LinearLayout rightButton, ImageView sectionOne, LinearLayout titleLabel, TextView sectionThree, RecyclerView inputTwo, TextView emptyText, ProgressBar viewPager) {
        this.rightButton = rightButton;
        this.sectionOne = sectionOne;
        this.titleLabel = titleLabel;
        this.sectionThree = sectionThree;
        this.inputTwo = inputTwo;
        this.viewPager = viewPager;
    }
}
