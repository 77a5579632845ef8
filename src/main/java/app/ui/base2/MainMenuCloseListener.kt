/*
 * Marks the layout's menu closed and notifies its listener when the animation ends. A cancelled
 * Animator also ends, so a cut-short close still sets CLOSED.
 */
package app.ui.base2

import android.animation.Animator
import com.renlario.juicenetenterprise.view.MainMenuLayout

/**
 * Listener for notify view when menu fully closed
 */
class MainMenuCloseListener(val layout: MainMenuLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        layout.state = MainMenuLayout.MenuState.CLOSED
        layout.listener?.onMenuClosed()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
