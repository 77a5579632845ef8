// Stand-in for MPAndroidChart's LineDataProvider (library not available here).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();

    int getMaxVisibleCount();
}
