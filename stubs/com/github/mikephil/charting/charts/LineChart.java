// Stand-in for MPAndroidChart's LineChart (library not available here): a working view that plots
// each line data set's entries (x index against value) as lines scaled to its content area, on the
// left or right y axis the set depends on, with the fill drawable under the line, circles, axis
// labels, grid lines, borders and the marker of the selected value. A touch selects the value
// nearest to it (dragging moves the selection when drag is enabled); lifting the finger reports
// the gesture's end.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase implements LineDataProvider {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDragged;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** The x range: one step per x value. */
    private float deltaX() {
        return Math.max(1, mData.getXValCount() - 1);
    }

    /** Lowest and highest value of the visible sets drawn against the axis (and 0 if it starts at zero). */
    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getAxisDependency() != axis.getAxisDependency()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getVal());
                max = Math.max(max, set.getEntryForIndex(i).getVal());
            }
        }
        // With no visible entries, the range is 0 to 1, and a flat range is widened by 1. The
        // library's axis also adds space above and below the values, which this stub leaves out.
        if (min > max) return new float[]{0f, 1f};
        if (axis.isStartAtZeroEnabled()) {
            min = Math.min(0f, min);
            max = Math.max(0f, max);
        }
        return new float[]{min, max > min ? max : min + 1f};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getXValCount() == 0) return;
        float offset = Utils.convertDpToPixel(8f);
        float axisSpace = Utils.convertDpToPixel(40f);
        // Margins are fixed at 40 dp beside an enabled y axis and 8 dp elsewhere, unlike the
        // library, which sizes them from its labels, legend and x axis. Neither the x axis nor the
        // legend is drawn here.
        mViewPortHandler.restrainViewPort(mAxisLeft.isEnabled() ? axisSpace : offset, 3 * offset,
                mAxisRight.isEnabled() ? axisSpace : offset, offset);
        RectF content = mViewPortHandler.mContentRect;
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float[] range = yRange(axis);
            getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(0f, deltaX(), range[1] - range[0], range[0]);
            if (axis.isEnabled()) drawAxis(canvas, axis, range);
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set, content);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1f);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(content, mPaint);
        }
        ILineDataSet set = mHighlight == null ? null : mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXIndex(mHighlight.getXIndex(), DataSet.Rounding.CLOSEST);
        if (mMarkerView != null && e != null) {
            float[] pt = {e.getXIndex(), e.getVal()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            mMarkerView.refreshContent(e, mHighlight);
            mMarkerView.draw(canvas, pt[0], pt[1]);
        }
    }

    private void drawAxis(Canvas canvas, YAxis axis, float[] range) {
        RectF content = mViewPortHandler.mContentRect;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float x = left ? content.left - Utils.convertDpToPixel(4f) : content.right + Utils.convertDpToPixel(4f);
        mPaint.setTextSize(Utils.convertDpToPixel(10f));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStrokeWidth(1f);
        float[] pt = new float[2];
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels are spaced evenly from the lowest to the highest value, where the library
            // picks rounded steps.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            pt[1] = value;
            getTransformer(axis.getAxisDependency()).pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, pt[1], content.right, pt[1], mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), x, pt[1], mPaint);
        }
        String unit = axis.getUnitLabel();
        if (unit != null) {
            canvas.drawText(unit, x, content.top - Utils.convertDpToPixel(8f), mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, RectF content) {
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            pts[2 * i] = set.getEntryForIndex(i).getXIndex();
            pts[2 * i + 1] = set.getEntryForIndex(i).getVal();
        }
        Transformer trans = getTransformer(set.getAxisDependency());
        trans.pointValuesToPixel(pts);
        Drawable fill = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && fill != null) {
            Path path = new Path();
            path.moveTo(pts[0], content.bottom);
            for (int i = 0; i < count; i++) {
                path.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
            path.lineTo(pts[2 * count - 2], content.bottom);
            path.close();
            int saveId = canvas.save();
            canvas.clipPath(path);
            fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            fill.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        // Only straight segments are drawn, with no value labels, while the library can also draw
        // cubic lines and the values.
        for (int i = 1; i < count; i++) {
            mPaint.setColor(set.getColor(i - 1));
            canvas.drawLine(pts[2 * i - 2], pts[2 * i - 1], pts[2 * i], pts[2 * i + 1], mPaint);
        }
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(pts[2 * i], pts[2 * i + 1], set.getCircleRadius() / 2f, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = false;
                highlightAt(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only moves the selection, and there is no pan or zoom here, unlike the
                // library.
                if (mDragEnabled) {
                    mDragged = true;
                    highlightAt(event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mDragged
                            ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Selects the value of the first data set nearest to the x pixel and tells the listener. */
    private void highlightAt(float px) {
        RectF content = mViewPortHandler.mContentRect;
        float x = content.width() <= 0f ? 0f : (px - content.left) / content.width() * deltaX();
        int xIndex = Math.round(Math.max(0f, Math.min(deltaX(), x)));
        // The first data set with an entry near the x index wins, whatever the touch's height,
        // while the library picks the set whose value lies nearest the touch.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXIndex(xIndex, DataSet.Rounding.CLOSEST);
            if (e != null) {
                mHighlight = new Highlight(e.getXIndex(), i, e.getXIndex(), deltaX());
                if (mSelectionListener != null) mSelectionListener.onValueSelected(e, i, mHighlight);
                invalidate();
                return;
            }
        }
    }
}
