// Stand-in for MPAndroidChart's DataSet (library not available here): a labelled list of entries
// in x-index order, with colours and the axis it is drawn against.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a labelled entry list with its colours and axis side; unlike MPAndroidChart, visibility
 * and highlighting are fixed on and cannot be switched off.
 */
public abstract class DataSet<T extends Entry> {

    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    protected List<T> mValues;
    private final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() {
        return mLabel;
    }

    public boolean isVisible() {
        return true;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    public int getEntryIndex(Entry e) {
        return mValues.indexOf(e);
    }

    /**
     * The entry at xIndex; without one, the nearest entry below (DOWN), above (UP) or on either side
     * (CLOSEST), falling back to the other side when that side has none.
     */
    public T getEntryForXIndex(int xIndex, Rounding rounding) {
        T below = null;
        T above = null;
        for (T e : mValues) {
            if (e.getXIndex() == xIndex) return e;
            if (e.getXIndex() < xIndex) below = e;
            else if (above == null) above = e;
        }
        if (below == null || rounding == Rounding.UP && above != null) return above;
        if (above == null || rounding == Rounding.DOWN) return below;
        return xIndex - below.getXIndex() <= above.getXIndex() - xIndex ? below : above;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public int getColor() {
        return mColors.get(0);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /**
     * Each call gives a new formatter that prints the raw float, and there is no setter, unlike
     * MPAndroidChart's settable formatter.
     */
    public ValueFormatter getValueFormatter() {
        return (value, entry, dataSetIndex, viewPortHandler) -> String.valueOf(value);
    }

    public int getValueTextColor(int index) {
        return Color.BLACK;
    }

    public float getValueTextSize() {
        return Utils.convertDpToPixel(9f);
    }

    public boolean isHighlightEnabled() {
        return true;
    }
}
