/*
 * Sets a view's alpha on each frame from the animator given at construction, not from the callback
 * argument. That animator must produce float values or the cast fails, and a null view is skipped.
 */
package app.drag.anim;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final ValueAnimator animator;

    public FadeAlphaListener(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        if (view != null) {
            view.setAlpha((float) animator.getAnimatedValue());
        }
    }
}
