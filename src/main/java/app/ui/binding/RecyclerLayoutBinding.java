package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView optionsGrid;

    /**
     * contentLayout is the fourth argument, after headerLayout of the same type. Swapping them
     * compiles but binds the wrong layout.
     */
    public RecyclerLayoutBinding(RelativeLayout sectionOne, LinearLayout headerLayout, TextView emptyText, LinearLayout contentLayout, RecyclerView optionsGrid, ProgressBar progressBar, LinearLayout footerLayout) {
        this.contentLayout = contentLayout;
        this.optionsGrid = optionsGrid;
    }
}
