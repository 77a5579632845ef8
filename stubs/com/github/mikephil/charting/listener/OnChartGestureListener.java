// Stand-in for MPAndroidChart's OnChartGestureListener (library not available here): the chart
// reports the end of each touch gesture.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);
}
