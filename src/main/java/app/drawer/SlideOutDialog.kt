/*
 * Plays a slide-down animation on contentView before the dialog closes. dismissSafely sets the
 * dismissed flag so repeated calls start one animation only. When the animation ends, the flag is
 * cleared, dismissListener is notified and dismiss runs.
 */
package app.drawer

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.renlario.juicenetenterprise.R

abstract class SlideOutDialog : TransparentDialogFragment() {
    abstract val contentView: View

    override fun dismissSafely() {
        if (!dismissed) {
            dismissed = true
            onDismissed()
        }
    }

    override fun onDismissed() {
        val context = context
        val contentView = contentView
        val listener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Clearing the flag lets the same dialog slide out again after it is shown later.
                dismissed = false
                dismissListener?.onDialogDismissed()
                dismiss()
            }
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        animation.setAnimationListener(listener)
        contentView.startAnimation(animation)
    }
}
