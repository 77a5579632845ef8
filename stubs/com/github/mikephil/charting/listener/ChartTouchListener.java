// Stand-in for MPAndroidChart's ChartTouchListener (library not available here): only the gesture
// kinds the stand-in chart reports.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        SINGLE_TAP, DRAG
    }
}
