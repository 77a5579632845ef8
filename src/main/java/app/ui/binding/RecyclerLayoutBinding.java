/*
 * Looks up seven views of a list layout but keeps only the content layout and the RecyclerView.
 * The other five are passed to the constructor and discarded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlario.juicenetenterprise.R;

public final class RecyclerLayoutBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView optionsGrid;

    /**
     * Only contentLayout and optionsGrid are stored; the other five arguments are not kept.
     */
    public RecyclerLayoutBinding(RelativeLayout sectionOne, LinearLayout headerLayout, TextView emptyText, LinearLayout contentLayout, RecyclerView optionsGrid, ProgressBar progressBar, LinearLayout footerLayout) {
        this.contentLayout = contentLayout;
        this.optionsGrid = optionsGrid;
    }

    /**
     * The root must be a RelativeLayout, or the cast throws ClassCastException. The lookups start
     * with footer, but footerLayout is the last constructor argument.
     */
    public static RecyclerLayoutBinding bind(View root) {
        LinearLayout footerLayout = root.findViewById(R.id.footer);
        LinearLayout headerLayout = root.findViewById(R.id.header);
        TextView emptyText = root.findViewById(R.id.empty_view);
        LinearLayout contentLayout = root.findViewById(R.id.content);
        RecyclerView optionsGrid = root.findViewById(R.id.recycler_view);
        ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        return new RecyclerLayoutBinding((RelativeLayout) root, headerLayout, emptyText, contentLayout, optionsGrid, progressBar, footerLayout);
    }
}
