// Stand-in for MPAndroidChart's ILineDataSet (library not available here): the members the app's
// line renderer and the stand-in chart read. getFillDrawableSpent is an addition of the app's
// customised chart library (a second fill drawn under the first).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A single flat interface with only the members the renderer reads, unlike MPAndroidChart's, which
 * builds on a chain of data set interfaces.
 */
public interface ILineDataSet {
    boolean isVisible();
    int getEntryCount();
    Entry getEntryForIndex(int index);
    int getEntryIndex(Entry e);
    Entry getEntryForXIndex(int xIndex, DataSet.Rounding rounding);
    YAxis.AxisDependency getAxisDependency();
    List<Integer> getColors();
    int getColor();
    int getColor(int index);
    boolean isDrawValuesEnabled();
    ValueFormatter getValueFormatter();
    int getValueTextColor(int index);
    float getValueTextSize();
    boolean isHighlightEnabled();
    int getHighLightColor();
    float getHighlightLineWidth();
    DashPathEffect getDashPathEffectHighlight();
    boolean isVerticalHighlightIndicatorEnabled();
    boolean isHorizontalHighlightIndicatorEnabled();
    LineDataSet.Mode getMode();
    float getLineWidth();
    float getCubicIntensity();
    boolean isDashedLineEnabled();
    DashPathEffect getDashPathEffect();
    boolean isDrawSteppedEnabled();
    boolean isDrawFilledEnabled();
    FillFormatter getFillFormatter();
    Drawable getFillDrawable();
    Drawable getFillDrawableSpent();
    int getFillColor();
    int getFillAlpha();
    boolean isDrawCirclesEnabled();
    float getCircleRadius();
    float getCircleHoleRadius();
    boolean isDrawCircleHoleEnabled();
    int getCircleHoleColor();
    int getCircleColor(int index);
}
