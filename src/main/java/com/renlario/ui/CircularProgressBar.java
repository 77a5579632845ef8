/*
 * Draws a round progress indicator: a full ring in the chosen color at 30% of that color's alpha,
 * with an arc in the full color on top. The arc starts at twelve o'clock and sweeps clockwise by
 * progress times 360 degrees. The constructor reads stroke width, progress and color from styled
 * attributes, falling back to the defaults set just before, then builds both stroke paints.
 * onMeasure computes the arc bounds that onDraw uses, so nothing sensible is drawn before a
 * measure pass.
 */
package com.renlario.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.attributes.AttributeIds;

public class CircularProgressBar extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public int color;
    public float progress;
    public float strokeWidth;

    public RectF arcBounds;

    public int startAngle;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidth = 4;
        progress = 0;
        new LinearInterpolator();
        startAngle = -90;
        color = Color.DKGRAY;
        arcBounds = new RectF();

        // Indices given to the TypedArray getters below are positions in
        // AttributeIds.attributeIds; recycle sits in finally so the array is returned even if a
        // read throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attributeIds, 0, 0);
        try {
            strokeWidth = a.getDimension(9, strokeWidth);
            progress = a.getFloat(7, progress);
            color = a.getInt(8, color);
        } finally {
            a.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(applyAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Scales the color's existing alpha rather than replacing it: opaque DKGRAY with 0.3 gives
     * round(255 * 0.3) = 77, while a color with alpha 128 drops to 38.
     */
    public int applyAlpha(int color, float alpha) {
        int alphaInt = Math.round(Color.alpha(color) * alpha);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alphaInt, red, green, blue);
    }


    /**
     * Set the progress to a specific value
     */
    private void setProgress(final float p) {
        progress = p;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, backgroundPaint);
        // Progress is a fraction of a full turn: 0.25 sweeps 90 degrees and 1.0 the whole circle;
        // the value is used as is, without clamping.
        float angle = 360 * progress;
        canvas.drawArc(arcBounds, startAngle, angle, false, progressPaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int mh = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int mw = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Uses the smaller side for both dimensions and insets the bounds by half the stroke, so a
        // stroke centered on the oval's edge stays inside the view: 200x300 with stroke 4 gives
        // 200x200 and bounds from 2 to 198.
        int m = Math.min(mh, mw);
        setMeasuredDimension(m, m);
        final float o = strokeWidth / 2;
        arcBounds.set(o, o, m - o, m - o);
    }

    public void setColor(final int color) {
        this.color = color;
        backgroundPaint.setColor(applyAlpha(color, 0.3f));
        progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    /**
     * A layout pass is requested because onMeasure derives the arc inset from the stroke width.
     */
    public void setStrokeWidth(final float width) {
        strokeWidth = width;
        backgroundPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
        requestLayout();
    }
}
