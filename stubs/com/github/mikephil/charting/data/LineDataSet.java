// Stand-in for MPAndroidChart's LineDataSet (library not available here): the line, circle, fill
// and highlight settings the app sets and its renderer reads. The second fill drawable
// (setFillDrawableSpent) is an addition of the app's customised chart library.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the line, circle and fill settings the renderer reads; mode, dashing, highlight style and
 * fill alpha are fixed values here, whereas MPAndroidChart lets each be set.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private List<Integer> mCircleColors = new ArrayList<>();
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private boolean mDrawCircles = true;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;
    private Drawable mFillDrawableSpent;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Always LINEAR, so isDrawSteppedEnabled is always false; MPAndroidChart has setMode.
     */
    public Mode getMode() {
        return Mode.LINEAR;
    }

    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public float getCubicIntensity() {
        return 0.2f;
    }

    public boolean isDashedLineEnabled() {
        return false;
    }

    public DashPathEffect getDashPathEffect() {
        return null;
    }

    public boolean isDrawSteppedEnabled() {
        return getMode() == Mode.STEPPED;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /**
     * The fill always reaches y value 0, whereas MPAndroidChart's default formatter picks the fill
     * line from the chart's y range.
     */
    public FillFormatter getFillFormatter() {
        return (dataSet, dataProvider) -> 0f;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawableSpent(Drawable drawable) {
        mFillDrawableSpent = drawable;
    }

    public Drawable getFillDrawableSpent() {
        return mFillDrawableSpent;
    }

    public int getFillColor() {
        return getColor();
    }

    public int getFillAlpha() {
        return 85;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    /** The radius in dp; it is kept in pixels. */
    public void setCircleRadius(float radius) {
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public float getCircleHoleRadius() {
        return mCircleRadius / 2f;
    }

    public boolean isDrawCircleHoleEnabled() {
        return true;
    }

    public int getCircleHoleColor() {
        return Color.WHITE;
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = colors;
    }

    public List<Integer> getCircleColors() {
        return mCircleColors;
    }

    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    public int getHighLightColor() {
        return Color.rgb(255, 187, 115);
    }

    public float getHighlightLineWidth() {
        return Utils.convertDpToPixel(0.5f);
    }

    public DashPathEffect getDashPathEffectHighlight() {
        return null;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return true;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return true;
    }
}
