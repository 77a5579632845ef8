// Stand-in for MPAndroidChart's Chart (library not available here): a plain view holding the line
// data, the x axis, the legend, the marker and the value-selection listener. Jobs queued before
// the view has a size are posted once it has one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public abstract class Chart extends View {
    public final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    public final ArrayList<Runnable> mJobs = new ArrayList<>();
    protected LineData mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected MarkerView mMarkerView;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected String mDescription = "Description";
    protected String mNoDataTextDescription;
    protected Highlight mHighlight;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    public abstract void notifyDataSetChanged();

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setNoDataTextDescription(String desc) {
        mNoDataTextDescription = desc;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /**
     * Fixed at 100 here; in the library the count can be changed with setMaxVisibleValueCount.
     */
    public int getMaxVisibleCount() {
        return 100;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        for (Runnable job : mJobs) {
            post(job);
        }
        mJobs.clear();
    }

    protected String mNoDataText;

    /**
     * Only stored: this stub never draws the no-data text, while the library's chart shows it when
     * there is no data.
     */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }
}
