// Stand-in for MPAndroidChart's AxisBase (library not available here). The unit label
// (setDrawUnitLabel, setUnitLabel) is an addition of the app's customised chart library.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected float mGranularity = 1f;
    protected boolean mDrawUnitLabel = false;
    protected String mUnitLabel;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setDrawUnitLabel(boolean enabled) {
        mDrawUnitLabel = enabled;
    }

    public void setUnitLabel(String unit) {
        mUnitLabel = unit;
    }

    /** The unit text to show, or null when none is to be drawn. */
    public String getUnitLabel() {
        return mDrawUnitLabel ? mUnitLabel : null;
    }
}
