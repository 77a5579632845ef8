package com.renlario.drasatra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.imagepicker.AngularDialView;
import app.imagepicker.PixelTouchHandler;

/**
 * A dial whose active layer is stepped by two press-and-hold areas of the input map: green steps
 * it up, red steps it down, repeating while held.
 */
public class DrasaTraDial extends AngularDialView implements AngularDialView.DialListener {

    public interface PositionListener {
        void onPositionCommitted(int position, boolean fromUser);
    }

    public interface PressListener {
        void onPressStarted();

        void onPressEnded(boolean cancelled);
    }

    /**
     * Steps the dial's active layer by step on each repeat of a press.
     */
    public static class DialGestureHandler extends PixelTouchHandler.RepeatingPressListener {
        public final DrasaTraDial outer;
        public final int step;

        public DialGestureHandler(DrasaTraDial outer, int step) {
            super(500, outer);
            this.outer = outer;
            this.step = step;
        }

        @Override
        public void onRepeat(int count) {
            if (outer.activeLayer != null) {
                outer.activeLayer.setPosition(outer.activeLayer.position + step, true, true);
            }
        }
    }

    public static final int STEP_UP_COLOR = 0xFF00FF00;
    public static final int STEP_DOWN_COLOR = 0xFFFF0000;

    public RotatingLayer activeLayer;
    public PositionListener positionListener;
    /**
     * Told when a press on a step area starts and ends; does nothing until replaced.
     */
    public PressListener pressListener = new PressListener() {
        @Override
        public void onPressStarted() {
        }

        @Override
        public void onPressEnded(boolean cancelled) {
        }
    };
    public final DialGestureHandler stepUpHandler = new DialGestureHandler(this, 1);
    public final DialGestureHandler stepDownHandler = new DialGestureHandler(this, -1);

    public DrasaTraDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListener(this);
    }

    @Override
    public PixelTouchHandler.TouchListener getTouchTarget(int color, MotionEvent motionEvent) {
        if (color == STEP_UP_COLOR) {
            return stepUpHandler;
        }
        if (color == STEP_DOWN_COLOR) {
            return stepDownHandler;
        }
        return null;
    }

    public void refreshActiveLayer() {
        invalidate();
    }

    /**
     * A position set outside a drag counts as committed at once.
     */
    public void setLayerPosition(RotatingLayer layer, int position, boolean immediate) {
        if (layer == activeLayer && !layer.animating && positionListener != null) {
            positionListener.onPositionCommitted(position, immediate);
        }
    }
}
