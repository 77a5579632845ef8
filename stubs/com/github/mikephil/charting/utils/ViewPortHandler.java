// Stand-in for MPAndroidChart's ViewPortHandler (library not available here): the chart's size and
// content rectangle. The stand-in does not zoom, so the x scale stays 1.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF mContentRect = new RectF();
    public float mChartWidth = 0f;
    public float mChartHeight = 0f;
    public float mScaleX = 1f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        // Each call resets the content rectangle to the whole chart, which drops any offsets set
        // by restrainViewPort; MPAndroidChart keeps those offsets and applies them to the new
        // size.
        mContentRect.set(0f, 0f, width, height);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float getScaleX() {
        return mScaleX;
    }

    public boolean isInBoundsLeft(float x) {
        return x + 1f >= mContentRect.left;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1f <= mContentRect.right;
    }

    public boolean isInBoundsTop(float y) {
        return y >= mContentRect.top;
    }

    public boolean isInBoundsBottom(float y) {
        return y <= mContentRect.bottom;
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }
}
