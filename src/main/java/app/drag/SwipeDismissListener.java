/*
 * Lets a view be dragged upward by rewriting its CoordinatorLayout top margin, then on release
 * animates the margin either to minus the view's height or back to zero. Each touch event first
 * cancels any running settle animator, so a drag and an animation never write the margin at the
 * same time. The released animator's frames are applied by a DismissFinisher, which reads this
 * listener's animator field. Downward drags are clamped to a zero margin, and the view is set GONE
 * once it moves a full height up.
 */
package app.drag;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Touch listener that lets a view be dragged upwards to dismiss it.
 */
public class SwipeDismissListener implements View.OnTouchListener {
    /**
     * Raw screen Y of the last ACTION_DOWN; each move measures its offset from here, so the margin
     * keeps following the finger even while the view itself shifts.
     */
    public float downY = 0;
    /**
     * The running settle animator, or null when none runs; DismissFinisher reads each frame's
     * value through this field.
     */
    public ValueAnimator animator = null;

    /**
     * Cancels before dropping the reference, so a half-finished settle stops writing margins.
     */
    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int height = view.getHeight();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                cancelAnimator();
                downY = event.getRawY();
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                cancelAnimator();

                // Uses raw coordinates because view-relative ones move with the view. Example:
                // down at 500 and move to 380 gives a margin of -120.
                float y = event.getRawY() - downY;
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                layoutParams.topMargin = (int) y;

                // Hide once dragged up past its own height, don't allow dragging down.
                boolean hide = false;
                if (-layoutParams.topMargin > height) {
                    hide = true;
                    layoutParams.topMargin = 0;
                } else if (layoutParams.topMargin > 0) {
                    layoutParams.topMargin = 0;
                }

                // Update scroll position, hide if out-of-bound.
                view.setLayoutParams(layoutParams);
                if (hide) {
                    view.setVisibility(View.GONE);
                }
            }
            break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Height is read again at release. Example: height 200 and margin -120 gives 120 >
                // 100, so it animates to -200; margin -80 animates back to 0.
                final int finalHeight = view.getHeight();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                cancelAnimator();

                // Settle fully hidden when dragged past half the height, else back in place
                if (Math.abs(layoutParams.topMargin) > finalHeight / 2) {
                    animator = new ValueAnimator();
                    animator.setIntValues(new int[] { layoutParams.topMargin, -finalHeight });
                } else {
                    animator = new ValueAnimator();
                    animator.setIntValues(new int[] { layoutParams.topMargin, 0 });
                }

                // Move the view along with the settle animation
                animator.addUpdateListener(new DismissFinisher(this, view, layoutParams, finalHeight));
                // No duration is set, so the ValueAnimator default duration applies.
                animator.start();
            }
            break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }
}
