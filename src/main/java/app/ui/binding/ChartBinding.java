package app.ui.binding;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.util.layout.ChartSectionBinding;
import app.util.layout.LegendSectionBinding;

public final class ChartBinding {
    public final NestedScrollView sectionOne;
    /**
     * chartView and legendView hold nested bindings rather than views.
     */
    public final ChartSectionBinding chartView;
    public final LegendSectionBinding legendView;

    public ChartBinding(NestedScrollView sectionOne, ChartSectionBinding chartView, LegendSectionBinding legendView, ImageView chartIcon) {
        this.sectionOne = sectionOne;
        this.chartView = chartView;
        this.legendView = legendView;
    }
}
