package app.ui.base2

import android.animation.ValueAnimator
import com.renlario.juicenetenterprise.view.MainMenuLayout

/**
 * Moves the menu views on each animation frame and reports the swipe progress
 */
class MainMenuSlideUpdateListener(val layout: MainMenuLayout) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Moves the main view and both side panels on each frame, then reports progress against
     * layout.maxMargin if a listener is set.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        MainMenuLayout.animateMainView(layout, animation)
        MainMenuLayout.animateStartPanel(layout, animation)
        MainMenuLayout.animateEndPanel(layout, animation)

        layout.listener?.let {
            it.onSwipeProgress(((animation.animatedValue as Int) / layout.maxMargin).toFloat())
        }
    }
}
