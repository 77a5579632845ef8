/*
 * Marks the layout's menu opened and notifies its listener when the animation ends. A cancelled
 * Animator also ends, so a cut-short open still sets OPENED.
 */
package app.ui.base2

import android.animation.Animator
import com.renlario.juicenetenterprise.view.MainMenuLayout

/**
 * Listener to notify view when menu was fully opened
 */
class MainMenuOpenListener(val layout: MainMenuLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        layout.state = MainMenuLayout.MenuState.OPENED
        layout.listener?.onMenuOpened()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
