/*
 * Tracks a touch against a bitmap-shaped region of a view that implements BoundsHost and turns
 * changes into TouchAction events for activeListener. colorAt maps the event point from the host's
 * bounds into bitmap pixels. updateTouch compares the result with touchedColor and keeps the
 * inside state in longPressed. pressRunnable, when run, stops the parent from intercepting and
 * sends POST_DOWN. RepeatingPressListener turns those events into repeated onRepeat calls queued
 * on anchorView.
 */
package app.imagepicker;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.renlario.drasatra.DrasaTraDial.DialGestureHandler;

/**
 * Hit-tests touches against a bitmap: a point counts as inside only where the bitmap pixel under
 * it equals touchedColor.
 */
public class PixelTouchHandler extends BitmapBoundsFinder {
    public BoundsHost host;

    public interface BoundsHost {
        TouchListener getTouchTarget(int pointerId, MotionEvent motionEvent);

        Rect getBounds();
    }

    public static interface TouchListener {
        boolean onTouch(TouchAction touchAction, MotionEvent motionEvent);
    }

    public enum TouchAction {
        DOWN,
        UP,
        CANCEL,
        MOVE,
        LEAVE,
        ENTER,
        POST_DOWN;
    }

    public TouchListener activeListener;
    
    /**
     * Sends ENTER or LEAVE only when the inside state changes. Repeated moves on the same side
     * send nothing. activeListener must be set first.
     */
    public final void updateTouch(MotionEvent motionEvent) {
        // colorAt returns 0 when there is no match, so a touchedColor of 0 also treats misses as
        // inside.
        boolean isInside = this.colorAt(motionEvent) == this.touchedColor ? true : false;
        if (isInside == this.longPressed) {
            return;
        }
        this.longPressed = isInside;
        this.activeListener.onTouch(isInside ? TouchAction.ENTER : TouchAction.LEAVE, motionEvent);
    }

    public Runnable pressRunnable;
    public int touchedColor;
    public boolean longPressed;
    public View view;
    
    public PixelTouchHandler(View view) {
        this.pressRunnable = new Runnable() {
            @Override
            public void run() {
                if(PixelTouchHandler.this.activeListener != null) {
                    // Stops scrolling parents from taking the gesture once the press has begun;
                    // the view needs a parent at this point.
                    PixelTouchHandler.this.view.getParent().requestDisallowInterceptTouchEvent(true);
                    PixelTouchHandler.this.activeListener.onTouch(TouchAction.POST_DOWN, null);
                }
            }
        };
        this.view = view;
        // The view doubles as the bounds host, so it must implement BoundsHost or this cast throws
        // ClassCastException.
        this.host = (BoundsHost)view;
    }

    /**
     * Scales the point from the bounds rect into bitmap pixels. Example: bounds 0..200 wide,
     * bitmap 100 wide, x 150 gives 150*100/200 = 75. It returns 0 when there is no bitmap or the
     * point lies outside the bounds.
     */
    public int colorAt(MotionEvent motionEvent) {
        int x = (int)motionEvent.getX();
        int y = (int)motionEvent.getY();
        Rect rect = this.host.getBounds();
        int pixel = 0;
        if (this.bitmap != null && rect.contains(x,y)) {
            x -= rect.left;
            y -= rect.top;
            int scaledX = x * this.bitmap.getWidth() / rect.width();
            int scaledY = y * this.bitmap.getHeight() / rect.height();
            if (scaledX >= 0 && scaledX < this.bitmap.getWidth() && scaledY >= 0 && scaledY < this.bitmap.getHeight()) {
                pixel = this.bitmap.getPixel(scaledX, scaledY);
            }
        }
        return pixel;
    }

    /**
     * Fires onTapAction only on UP and reports every event as consumed; the int argument is
     * ignored.
     */
    public abstract static class TapActionAdapter implements TouchListener {
        public TapActionAdapter(int i) {}

        public abstract void onTapAction();

        @Override
        public boolean onTouch(TouchAction touchAction, MotionEvent motionEvent) {
            // onTapAction: TouchAction=UP
            if (touchAction == TouchAction.UP) {
                this.onTapAction();
            }
            return true;
        }
    }

    /**
     * repeatCount is handed to onRepeat and then incremented, so the first repeat sees 0, the next
     * 1, and so on.
     */
    public abstract static class RepeatingPressListener implements TouchListener {
        public int repeatCount;
        public Runnable repeatRunnable;
        public final View anchorView;
        public final int repeatDelay;

        public abstract void onRepeat(int i);

        public RepeatingPressListener(int delay, View view) {
            super();
            this.repeatCount = 0;
            this.repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    RepeatingPressListener.this.onRepeat(RepeatingPressListener.this.repeatCount++);
                    // After each repeat the runnable reposts itself every 100 ms until schedule
                    // removes it.
                    RepeatingPressListener.this.anchorView.postDelayed(RepeatingPressListener.this.repeatRunnable, 100);
                }
            };
            this.repeatDelay = delay;
            this.anchorView = view;
        }

        @Override
        public boolean onTouch(TouchAction touchAction, MotionEvent motionEvent) {

            switch(touchAction)
            {
                // DOWN only notifies the dial's press listener; repeating begins later through
                // POST_DOWN or ENTER. The cast requires this listener to be a DialGestureHandler.
                case DOWN:
                    ((DialGestureHandler)(Object)this).outer.pressListener.onPressStarted();
                    break;
                case MOVE:
                    break;
                case UP: {
                    // A tap released before any repeat still yields exactly one onRepeat, with
                    // count 0.
                    if(this.repeatCount == 0) {
                        onRepeat(this.repeatCount++);
                    }
                }
                // UP falls through to the release handling of CANCEL
                case CANCEL: {
                    // Pending repeats are removed before the end of the press is reported.
                    this.schedule(false);

                    boolean touchedCancel = false;

                    if (touchAction == TouchAction.CANCEL) {
                        touchedCancel = true;
                    }
                    ((DialGestureHandler)(Object)this).outer.pressListener.onPressEnded(touchedCancel);
                } break;
                // The long-press runnable delivers this, firing one repeat at once.
                case POST_DOWN: {
                    onRepeat(this.repeatCount++);
                } break;
                // Leaving the region pauses repeats; ENTER resumes them without resetting
                // repeatCount.
                case LEAVE:
                    this.schedule(false);
                    break;
                case ENTER:
                    this.schedule(true);
            }

            return true;

        }

        /**
         * Removes any queued runnable first, so at most one is pending. With repeat true, the
         * delay is 500 ms before the first repeat and 100 ms once repeatCount is above 0. For
         * example, ENTER after POST_DOWN (count 1) resumes after 100 ms.
         */
        public final void schedule(boolean repeat) {
            this.anchorView.removeCallbacks(this.repeatRunnable);
            if (!repeat) {
                return;
            }
            int firstDelay = this.repeatCount > 0 ? 0 : 500;
            if (firstDelay <= 0) {
                firstDelay = 100;
            }
            this.anchorView.postDelayed(this.repeatRunnable, (long) firstDelay);
        }
    }
}
