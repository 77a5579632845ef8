/*
 * Draws a stack of image layers inside a square area and turns touches into integer positions on
 * rotating layers. draw() fits each visible layer's drawable into the square bounds, rotates it by
 * the layer's current angle, then lets the layout draw its children on top. Touches are routed by
 * the color of the input-map pixel under the finger: onTouchEvent asks the gesture handler for
 * that color, the listener picks a target for it, and that target then gets every move and the
 * final up or cancel. A RotatingLayer maps touch angles to positions and positions back to angles,
 * animating between them.
 */
package app.imagepicker;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renlario.drasatra.DrasaTraDial;

import java.util.ArrayList;

/**
 * Acts as bounds host for its own gesture handler, which reads lastBounds through getBounds and
 * asks getTouchTarget which listener owns a touched color.
 */
public class AngularDialView extends SquareLayout implements PixelTouchHandler.BoundsHost
{
    public static final int defaultAngle = 0;
    /**
     * Must be a DrasaTraDial when set, because getTouchTarget casts it; while it is null no touch
     * finds a target.
     */
    public DialListener listener;
    public PixelTouchHandler gestureHandler;
    /**
     * Drawn in list order, so later layers paint over earlier ones.
     */
    public ArrayList<RotatingLayer> layers;
    
    public AngularDialView(final Context context, final AttributeSet set) {
        super(context, set);
        this.layers = new ArrayList<RotatingLayer>();
        // The handler is built with this view as host, so it calls back into getTouchTarget and
        // getBounds.
        this.gestureHandler = new PixelTouchHandler(this);
        // Without this, a layout with no background may have draw() skipped and only its children
        // drawn, so the layers would not appear.
        this.setWillNotDraw(false);
    }
    
    /**
     * Checks max first, so when min is greater than max any value above max returns max. Example:
     * clampAngle(0, 360, 400) gives 360 and clampAngle(0, 360, -5) gives 0.
     */
    public static float clampAngle(final float min, final float max, final float value) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }
    
    @Override
    public PixelTouchHandler.TouchListener getTouchTarget(final int color, final MotionEvent motionEvent) {
        final DialListener listener = this.listener;
        return listener == null ? null : ((DrasaTraDial)listener).getTouchTarget(color, motionEvent);
    }
    
    @Override
    public void draw(final Canvas canvas) {
        for (final RotatingLayer rotatingLayer : this.layers) {
            final Rect lastBounds = this.lastBounds;
            if (rotatingLayer.drawable != null) {
                if (rotatingLayer.visible) {
                    final int save = canvas.save();
                    final Rect bounds = rotatingLayer.bounds;
                    // Each layer starts again from the full square, because the previous fit was
                    // written into this same Rect.
                    bounds.set(lastBounds);
                    final int intrinsicWidth = rotatingLayer.drawable.getIntrinsicWidth();
                    final int intrinsicHeight = rotatingLayer.drawable.getIntrinsicHeight();
                    // Fit the drawable into the square bounds, keeping its aspect ratio
                    if (intrinsicWidth < intrinsicHeight) {
                        // Example: a 200 x 200 square and a 50 x 100 drawable give scaledWidth
                        // 100, so left moves in by 50 and right becomes left + 100.
                        final int scaledWidth = bounds.width() * intrinsicWidth / intrinsicHeight;
                        bounds.left += (bounds.width() - scaledWidth) / 2;
                        bounds.right = bounds.left + scaledWidth;
                    }
                    else {
                        // Covers wide and square drawables: a 100 x 50 drawable in a 200 x 200
                        // square gets height 100, starting 50 px down.
                        final int scaledHeight = bounds.height() * intrinsicHeight / intrinsicWidth;
                        bounds.top += (bounds.height() - scaledHeight) / 2;
                        bounds.bottom = bounds.top + scaledHeight;
                    }
                    if (rotatingLayer.rotating) {
                        // Rotation is about the fitted rectangle's centre, so the drawable spins
                        // in place.
                        canvas.rotate(rotatingLayer.currentAngle, bounds.centerX(), bounds.centerY());
                    }
                    rotatingLayer.drawable.setBounds(bounds);
                    rotatingLayer.drawable.draw(canvas);
                    // Restoring after each layer keeps one layer's rotation from carrying into the
                    // next.
                    canvas.restoreToCount(save);
                }
            }
        }
        // Children are drawn after the layers, so they appear above all of them.
        super.draw(canvas);
    }
    
    /**
     * A negative index appends; any other index goes to ArrayList.add, which throws
     * IndexOutOfBoundsException above the current size. New layers are visible and clamp
     * positions; only rotating layers accept setPosition.
     */
    public RotatingLayer addLayer(int index, final boolean rotating) {
        final RotatingLayer rotatingLayer = new RotatingLayer(rotating, true);
        final ArrayList<RotatingLayer> layers = this.layers;
        if (index < 0) {
            index = this.layers.size();
        }
        layers.add(index, rotatingLayer);
        this.invalidate();
        return rotatingLayer;
    }
    
    public void rotateView(final View view, final int color) {
        // findBounds gives the area painted in this color as fractions of the input map, or null
        // when no map is set or no pixel has the color.
        SquareLayout.setLayoutRect(view, this.gestureHandler.findBounds(color));
    }
    
    @Override
    public Rect getBounds() {
        // Returns the field itself, so callers see later layout changes.
        return this.lastBounds;
    }
    
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        boolean handled = false;
        if (this.isEnabled()) {
            final PixelTouchHandler gestureHandler = this.gestureHandler;
            final int actionMasked = motionEvent.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                // A color of 0 is treated as no region, so no target is asked and the gesture is
                // not claimed here.
                final int color = gestureHandler.colorAt(motionEvent);
                gestureHandler.touchedColor = color;
                if (color != 0) {
                    final PixelTouchHandler.TouchListener target = gestureHandler.host.getTouchTarget(color, motionEvent);
                    // A target gets the rest of the gesture only if it accepts the DOWN action.
                    if (target != null && target.onTouch(PixelTouchHandler.TouchAction.DOWN, motionEvent)) {
                        gestureHandler.activeListener = target;
                        gestureHandler.longPressed = false;
                        gestureHandler.view.removeCallbacks(gestureHandler.pressRunnable);
                        // Restarts the long-press timer: the runnable fires 200 ms after the press
                        // unless an up or cancel removes it first.
                        gestureHandler.view.postDelayed(gestureHandler.pressRunnable, 200);
                        gestureHandler.updateTouch(motionEvent);
                        handled = true;
                    }
                }
            }
            else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                // The timer is removed first so a long press cannot fire after the finger lifts.
                gestureHandler.view.removeCallbacks(gestureHandler.pressRunnable);
                if (gestureHandler.activeListener != null) {
                    gestureHandler.updateTouch(motionEvent);
                    final boolean cancelled = motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    gestureHandler.activeListener.onTouch(cancelled ? PixelTouchHandler.TouchAction.CANCEL : PixelTouchHandler.TouchAction.UP, motionEvent);
                    // Clearing the listener ends the gesture; later moves are ignored until a new
                    // DOWN finds a target.
                    gestureHandler.activeListener = null;
                    handled = true;
                }
            }
            else if (actionMasked == MotionEvent.ACTION_MOVE) {
                if (gestureHandler.activeListener != null) {
                    gestureHandler.updateTouch(motionEvent);
                    // The move counts as handled only if the target says so.
                    handled = gestureHandler.activeListener.onTouch(PixelTouchHandler.TouchAction.MOVE, motionEvent);
                }
            }
        }
        // The base view's handler always runs first; the event is handled if either it or the
        // target consumed it.
        return super.onTouchEvent(motionEvent) || handled;
    }
    
    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false lets child views show their pressed state at once instead of after the
        // scroll-container delay.
        return false;
    }
    
    public void setInputMap(final int resId) {
        // Decodes the resource as the input map or reuses the cached copy; an id of 0 clears the
        // map.
        this.gestureHandler.loadBitmap(this.getResources(), resId);
    }
    
    public void setInputMap(final Bitmap bitmap) {
        final BitmapBoundsFinder gestureHandler = this.gestureHandler;
        // Only a different bitmap drops the scanned pixel array, so setting the same one again
        // keeps it.
        if (gestureHandler.bitmap != bitmap) {
            gestureHandler.bitmap = bitmap;
            gestureHandler.pixels = null;
        }
    }
    
    public void setListener(final DialListener listener) {
        this.listener = listener;
    }
    
    /**
     * Holds one drawable's angle and position. The position runs from minPosition to maxPosition
     * and maps linearly onto the arc from startAngle clockwise to endAngle; the arc wraps past 0
     * when startAngle is not less than endAngle.
     */
    public class RotatingLayer implements ValueAnimator.AnimatorUpdateListener, PixelTouchHandler.TouchListener
    {
        /**
         * Set between beginDrag and endDrag; while it is set, only immediate setPosition calls
         * move the layer.
         */
        public boolean animating;
        public ValueAnimator animator;
        /**
         * When set, it hears every position change through setLayerPosition and, if this is its
         * active layer, each drag start and end.
         */
        public AngleListener listener;
        public int maxPosition;
        public int minPosition;
        /**
         * Becomes true when a position change lands during a drag; endDrag uses it to decide
         * whether to commit.
         */
        public boolean pendingNotify;
        /**
         * The position to return to if a drag is cancelled: the position at drag start, or the
         * latest non-immediate setPosition made during the drag.
         */
        public int pendingPosition;
        
        public RotatingLayer(final boolean rotating, final boolean clamped) {
            this.bounds = new Rect();
            this.rotating = rotating;
            this.clamped = clamped;
            this.visible = true;
        }
        
        public int angleFromTouch(final MotionEvent motionEvent) {
            final AngularDialView dialView = AngularDialView.this;
            // Both differences are centre minus touch, which flips the signs that atan2 is usually
            // given.
            final float dx = dialView.lastBounds.centerX() - motionEvent.getX();
            // Examples: a touch straight above the centre gives pi/2, so 90 + 270 = 360, which
            // becomes 0; straight right gives pi, 180 + 270, so 90; straight below gives -pi/2,
            // raised to 3pi/2, 270 + 270, so 180.
            final double atan2 = Math.atan2(dialView.lastBounds.centerY() - motionEvent.getY(), dx);
            // Angle in degrees, measured clockwise from the top of the dial
            float angle = (float)(((atan2 > 0.0 ? atan2 : atan2 + 6.283185307179586) * 360.0 / 6.283185307179586 + 270.0) % 360.0);
            final float startAngle = this.startAngle;
            final float endAngle = this.endAngle;
            float offset;
            float range;
            // Plain range example: start 30, end 330, positions 0 to 100; a touch at 180 gives
            // offset 150 of 300, so position 50. Touches outside the arc clamp to an end.
            if (startAngle < endAngle) {
                offset = clampAngle(startAngle, endAngle, angle) - startAngle;
                range = endAngle - startAngle;
            }
            else {
                // Snap angles in the gap to the nearer end of the range
                if (angle < startAngle && angle > endAngle) {
                    // Example: for the range 300 to 60, a touch at 200 is 100 from the start and
                    // 140 from the end, so it snaps to 300.
                    if (startAngle - angle < angle - endAngle) {
                        angle = startAngle;
                    }
                    else {
                        angle = endAngle;
                    }
                }
                // Angles past 0 count a full turn later: with start 300, a touch at 30 gives -270
                // + 360 = 90 out of a range of 120.
                offset = angle - startAngle;
                if (!(angle >= startAngle)) {
                    offset += 360.0f;
                }
                // Equal start and end angles also land here and give a full 360 range.
                range = endAngle - startAngle + 360.0f;
            }
            final float fraction = offset / range;
            // The cast truncates toward zero; with positions 0 to 100, the 90 of 120 example gives
            // 75.
            return this.minPosition + (int)((this.maxPosition - this.minPosition) * fraction);
        }
        
        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
            float angle;
            final float animatedValue = angle = (Float)valueAnimator.getAnimatedValue();
            // Negative values come from setCurrentAngle shifting one end by a full turn; adding
            // 360 maps them back into 0 to 360.
            if (animatedValue < 0.0f) {
                angle = animatedValue + 360.0f;
            }
            // Repeated values skip the redraw.
            if (angle != this.currentAngle) {
                this.currentAngle = angle;
                AngularDialView.this.invalidate();
            }
        }
        
        @Override
        public boolean onTouch(final PixelTouchHandler.TouchAction touchAction, final MotionEvent motionEvent) {
            // Cases are TouchAction ordinals
            switch (touchAction.ordinal()) {
                case 0: {
                    // Stops parents such as scrolling containers from taking over the gesture once
                    // the dial is touched.
                    AngularDialView.this.requestDisallowInterceptTouchEvent(true);
                    this.beginDrag();
                    break;
                }
                // This case sets the final position from the touch and ends the drag, keeping the
                // new position.
                case 1: {
                    this.setPosition(this.angleFromTouch(motionEvent), false, true);
                    this.endDrag(false);
                    break;
                }
                // This case ends the drag and animates back to pendingPosition.
                case 2: {
                    this.endDrag(true);
                    break;
                }
                // This case follows the finger; immediate is true, so the position applies even
                // while dragging.
                case 3: {
                    this.setPosition(this.angleFromTouch(motionEvent), false, true);
                    break;
                }
                default: {
                    break;
                }
            }
            // Accepting every action keeps this layer as the active target for the whole gesture.
            return true;
        }
        
        public float startAngle;
        public float endAngle;
        public float currentAngle;
        public Drawable drawable;
        public Rect bounds;
        public int position;
        public boolean rotating;
        public boolean clamped;
        public boolean visible;
        
        public void beginDrag() {
            // A second call during the same drag is ignored, so it does not overwrite
            // pendingPosition.
            if (this.animating) {
                return;
            }
            this.animating = true;
            this.pendingNotify = false;
            this.pendingPosition = this.position;
            if (this.listener != null) {
                final DrasaTraDial drasaTraDial = (DrasaTraDial)this.listener;
                if (this == drasaTraDial.activeLayer) {
                    drasaTraDial.refreshActiveLayer();
                }
            }
        }
        
        public void endDrag(final boolean restorePosition) {
            // Does nothing unless a drag is running. The flag is cleared before restoring, so the
            // restoring setPosition applies at once, animated, instead of being deferred.
            if (!this.animating) {
                return;
            }
            this.animating = false;
            if (restorePosition) {
                this.setPosition(this.pendingPosition, true, true);
            }
            if (this.listener != null) {
                final boolean pendingNotify = this.pendingNotify;
                final DrasaTraDial drasaTraDial = (DrasaTraDial)this.listener;
                if (this == drasaTraDial.activeLayer) {
                    drasaTraDial.refreshActiveLayer();
                    // Commits only when the position changed during the drag. A cancelled drag
                    // that moved still commits, with the restored position.
                    if (drasaTraDial.positionListener != null && pendingNotify) {
                        drasaTraDial.positionListener.onPositionCommitted(this.position, true);
                    }
                }
            }
        }
        
        public RotatingLayer setDrawable(final Drawable drawable) {
            // The same drawable returns without a redraw; returning this lets calls chain.
            if (this.drawable == drawable) {
                return this;
            }
            this.drawable = drawable;
            AngularDialView.this.invalidate();
            return this;
        }
        
        public RotatingLayer setPosition(final int position, final boolean animate, final boolean immediate) {
            if (!this.rotating) {
                throw new UnsupportedOperationException("Cannot set position for non-rotating layer");
            }
            int clampedPosition = position;
            if (this.clamped) {
                final int minPosition = this.minPosition;
                final int maxPosition = this.maxPosition;
                // Example: with positions 0 to 100, 130 becomes 100 and -5 becomes 0. Unclamped
                // layers keep the raw value, and updateAngle still clamps it for the angle.
                clampedPosition = ((position > maxPosition) ? maxPosition : ((position < minPosition) ? minPosition : position));
            }
            // While dragging, positions not coming from the touch are kept for later
            if (this.animating && !immediate) {
                this.pendingPosition = clampedPosition;
                return this;
            }
            // An unchanged position neither redraws nor notifies the listener.
            if (this.position == clampedPosition) {
                return this;
            }
            this.position = clampedPosition;
            if (this.animating) {
                // Marks the drag as having moved so endDrag commits.
                this.pendingNotify = true;
            }
            this.updateAngle(animate);
            // The listener must be a DrasaTraDial, or the cast throws.
            if (this.listener != null) {
                ((DrasaTraDial)this.listener).setLayerPosition(this, clampedPosition, immediate);
            }
            return this;
        }
        
        public final void setCurrentAngle(final float targetAngle, final boolean animate) {
            if (targetAngle == this.currentAngle) {
                return;
            }
            if (animate) {
                if (this.animator != null) {
                    // A running animation is cancelled so two animators never write currentAngle
                    // at once.
                    this.animator.cancel();
                }
                float fromAngle = this.currentAngle;
                float toAngle = targetAngle;
                final float startAngle = this.startAngle;
                final float endAngle = this.endAngle;
                // For a range that wraps past 0, animate through the range instead of the gap
                if (startAngle > endAngle) {
                    // Example: for the range 300 to 60, moving from 30 to 320 would sweep back
                    // through 180; the target becomes -40, so the animation runs from 30 to -40
                    // through 0.
                    if (fromAngle <= endAngle && toAngle > endAngle) {
                        toAngle -= 360.0f;
                    }
                    else if (fromAngle >= startAngle && toAngle < startAngle) {
                        // Mirror case: going from 320 to 30 starts at -40 instead and runs from
                        // -40 to 30 through 0.
                        fromAngle -= 360.0f;
                    }
                }
                (this.animator = ValueAnimator.ofFloat(fromAngle, toAngle)).setDuration(1000L);
                this.animator.addUpdateListener(this);
                // The animation runs for one second, and currentAngle changes only as frames
                // arrive, so the target is not stored here.
                this.animator.start();
            }
            else {
                if (this.animator != null) {
                    this.animator.cancel();
                }
                this.currentAngle = targetAngle;
                AngularDialView.this.invalidate();
            }
        }
        
        public RotatingLayer setRange(final float startAngle, final float endAngle) {
            // Angles are clamped, not wrapped, so 370 becomes 360 and -10 becomes 0.
            this.startAngle = AngularDialView.clampAngle(0.0f, 360.0f, startAngle);
            this.endAngle = AngularDialView.clampAngle(0.0f, 360.0f, endAngle);
            // Redraws at the angle for the current position without animating.
            this.updateAngle(false);
            return this;
        }
        
        public final void updateAngle(final boolean animate) {
            int position;
            // The angle uses a clamped copy of position, so unclamped layers are still drawn
            // within the arc.
            if (this.position > this.maxPosition) {
                position = this.maxPosition;
            }
            else if (this.position < this.minPosition) {
                position = this.minPosition;
            }
            else {
                position = this.position;
            }
            final float fraction = (position - this.minPosition) / (float)(this.maxPosition - this.minPosition);
            float angle;
            if (this.startAngle < this.endAngle) {
                // Example: an arc from 30 to 330 with positions 0 to 100 puts position 25 at 30 +
                // 300 × 0.25 = 105.
                angle = this.startAngle + (this.endAngle - this.startAngle) * fraction;
            }
            else {
                // Wrapped arc: 300 to 60 spans 120, so position 75 of 100 gives 300 + 90 = 390,
                // brought back to 30.
                angle = this.startAngle + (360.0f + this.endAngle - this.startAngle) * fraction;
                if (angle >= 360.0f) {
                    angle -= 360.0f;
                }
            }
            this.setCurrentAngle(angle, animate);
        }
    }
    
    public interface DialListener
    {
    }
    
    public interface AngleListener
    {
    }
}
