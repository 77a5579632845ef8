// Stand-in for MPAndroidChart's LineData (library not available here): the x values and the line
// data sets of a chart. In the app's customised chart library the x values are the app's own point
// series, so they are kept as a list of any type.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<?> mXVals;
    private final List<ILineDataSet> mDataSets;
    private int mYValCount;

    public LineData(List<?> xVals, List<ILineDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
        notifyDataChanged();
    }

    /** Recounts the entries after the data sets changed. */
    public void notifyDataChanged() {
        mYValCount = 0;
        for (ILineDataSet set : mDataSets) {
            mYValCount += set.getEntryCount();
        }
    }

    public List<?> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public int getYValCount() {
        return mYValCount;
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }
}
