// Stand-in for MPAndroidChart's Highlight (library not available here), in the form this app's
// chart code reads it: the x index and data set of the selected value, its x position in chart values
// and the chart's x range when it was selected (the last two come from the app's customised chart).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int mXIndex;
    private final int mDataSetIndex;
    private final float mX;
    private final float mXRange;

    public Highlight(int xIndex, int dataSetIndex, float x, float xRange) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
        mX = x;
        mXRange = xRange;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getXRange() {
        return mXRange;
    }
}
