// Stand-in for RangeSeekBar (com.rizlee.rangeseekbar; not available here): a working two-thumb
// slider over minValue..maxValue in steps of step. The thumbs sit at normalized positions (0..1);
// dragging the nearer thumb moves it (never past the other), reports the values while moving to the
// real-time listener and on release to the post listener. getCurrentValues gives the thumbs'
// values, rounded to the step. rangeMode is kept as the app sets it and not used.
package com.rizlee.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public interface OnRangeSeekBarRealTimeListener {
        void onValuesChanging(float minValue, float maxValue);

        void onValuesChanging(int minValue, int maxValue);
    }

    public interface OnRangeSeekBarPostListener {
        void onValuesChanged(float minValue, float maxValue);

        void onValuesChanged(int minValue, int maxValue);
    }

    public static class Range {
        private final float min;
        private final float max;

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }

        public float getMin() {
            return min;
        }

        public float getMax() {
            return max;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float step = 1f;
    private int rangeMode;
    private double normalizedMinValue = 0.0;
    private double normalizedMaxValue = 1.0;
    private boolean draggingMin;
    private OnRangeSeekBarRealTimeListener listenerRealTime;
    private OnRangeSeekBarPostListener listenerPost;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getStep() {
        return step;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public int getRangeMode() {
        return rangeMode;
    }

    public void setRangeMode(int rangeMode) {
        this.rangeMode = rangeMode;
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public void setNormalizedMinValue(double value) {
        normalizedMinValue = value;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public void setNormalizedMaxValue(double value) {
        normalizedMaxValue = value;
    }

    /** True when the range min..max is a whole number of steps. */
    public boolean isStepValid(float minValue, float maxValue, float step) {
        return step > 0f && (maxValue - minValue) % step == 0f;
    }

    public void setListenerRealTime(OnRangeSeekBarRealTimeListener listener) {
        listenerRealTime = listener;
    }

    public void setListenerPost(OnRangeSeekBarPostListener listener) {
        listenerPost = listener;
    }

    public Range getCurrentValues() {
        return new Range(valueAt(normalizedMinValue), valueAt(normalizedMaxValue));
    }

    private float valueAt(double normalized) {
        float value = (float) (normalized * (maxValue - minValue));
        return minValue + (step > 0f ? Math.round(value / step) * step : value);
    }

    private float thumbX(double normalized) {
        return getPaddingLeft() + (float) normalized * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float radius = Math.max(1f, getHeight() / 4f);
        paint.setStrokeWidth(radius / 2f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbX(0.0), y, thumbX(1.0), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(thumbX(normalizedMinValue), y, thumbX(normalizedMaxValue), y, paint);
        canvas.drawCircle(thumbX(normalizedMinValue), y, radius, paint);
        canvas.drawCircle(thumbX(normalizedMaxValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        double position = width <= 0 ? 0.0
                : Math.max(0.0, Math.min(1.0, (event.getX() - getPaddingLeft()) / (double) width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(position - normalizedMinValue) < Math.abs(position - normalizedMaxValue);
                // fall through: the touch also moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    normalizedMinValue = Math.min(position, normalizedMaxValue);
                } else {
                    normalizedMaxValue = Math.max(position, normalizedMinValue);
                }
                Range moving = getCurrentValues();
                if (listenerRealTime != null) {
                    listenerRealTime.onValuesChanging(moving.getMin(), moving.getMax());
                    listenerRealTime.onValuesChanging((int) moving.getMin(), (int) moving.getMax());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                Range done = getCurrentValues();
                if (listenerPost != null) {
                    listenerPost.onValuesChanged(done.getMin(), done.getMax());
                    listenerPost.onValuesChanged((int) done.getMin(), (int) done.getMax());
                }
                return true;
            default:
                return true;
        }
    }
}
