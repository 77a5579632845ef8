/*
 * Inflates one layout and wraps its NestedScrollView root with two nested bindings: one built from
 * two linear layouts and one from the help view. inflate does all the lookups, and the constructor
 * only stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.renlario.juicenetenterprise.R;

import app.util.layout.ChartSectionBinding;
import app.util.layout.LegendSectionBinding;

/**
 * Binds the experience chooser (fragment_experience_switcher).
 */
public final class ChartBinding {
    public final NestedScrollView root;
    /**
     * chartView and helpView hold nested bindings rather than views.
     */
    public final ChartSectionBinding chartView;
    public final LegendSectionBinding helpView;

    /**
     * chartIcon is accepted but not stored, so no field reaches the icon. legendView fills
     * helpView.
     */
    public ChartBinding(NestedScrollView sectionOne, ChartSectionBinding chartView, LegendSectionBinding legendView, ImageView chartIcon) {
        this.root = sectionOne;
        this.chartView = chartView;
        this.helpView = legendView;
    }

    public static ChartBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the result is the layout's own top view. It
        // must be a NestedScrollView for the cast below.
        View root = inflater.inflate(R.layout.fragment_experience_switcher, null, false);
        // Each widget layout is passed as both arguments of its SingleLayoutBinding.
        LinearLayout enterprise = root.findViewById(R.id.enterprise_widget);
        LinearLayout home = root.findViewById(R.id.home_widget);
        return new ChartBinding((NestedScrollView) root,
                new ChartSectionBinding(new SingleLayoutBinding(enterprise, enterprise), new SingleLayoutBinding(home, home)),
                new LegendSectionBinding(root.findViewById(R.id.help)),
                (ImageView) root.findViewById(R.id.chart_icon));
    }
}
