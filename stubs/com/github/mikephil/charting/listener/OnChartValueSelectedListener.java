// Stand-in for MPAndroidChart's OnChartValueSelectedListener (library not available here). The
// app's listeners override nothing, so the stand-in's callback has an empty default.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    default void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }
}
