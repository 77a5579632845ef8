package app.drag;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Listener that applies the settle animation's current value to the view's top margin,
 * hiding the view once it has moved fully out of bounds.
 */
public final class DismissFinisher implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissListener listener;
    public final View view;
    public final CoordinatorLayout.LayoutParams layoutParams;
    public final int height;

    /**
     * layoutParams is the object the drag edited at release, and height is the one read then, so
     * later size changes don't move the hide threshold.
     */
    public DismissFinisher(SwipeDismissListener listener, View view, CoordinatorLayout.LayoutParams layoutParams, int height) {
        this.listener = listener;
        this.view = view;
        this.layoutParams = layoutParams;
        this.height = height;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        boolean hide = false;

        // Take the animator's current value as the new top margin
        ViewGroup.MarginLayoutParams currentParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // At least one value must be present; otherwise the null unboxes to Integer and throws
        // NullPointerException.
        currentParams.topMargin = (Integer) listener.animator.getAnimatedValue();

        // Hide once moved up by its full height, don't allow moving down.
        int topMargin = layoutParams.topMargin;
        // Example: height 200 and margin -250 hides the view and resets the margin to 0, so it
        // reappears in place when shown again.
        if (-topMargin >= height) {
            hide = true;
            layoutParams.topMargin = 0;
        } else if (topMargin > 0) {
            layoutParams.topMargin = 0;
        }

        // Update scroll position, hide if out-of-bound.
        view.setLayoutParams(currentParams);
        if (hide) {
            view.setVisibility(View.GONE);
        }
    }
}
