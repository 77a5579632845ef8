// Stand-in for MPAndroidChart's MoveViewJob (library not available here). The stand-in chart always
// shows its whole x range, so moving the view to a value only has to redraw the chart.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob implements Runnable {
    protected final ViewPortHandler mViewPortHandler;
    protected final float xIndex;
    protected final float yValue;
    protected final Transformer mTrans;
    protected final View view;

    public MoveViewJob(ViewPortHandler viewPortHandler, float xIndex, float yValue, Transformer trans, View v) {
        this.mViewPortHandler = viewPortHandler;
        this.xIndex = xIndex;
        this.yValue = yValue;
        this.mTrans = trans;
        this.view = v;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
