package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.View
import com.renlario.juicenetenterprise.R

/**
 * Fades the view in from transparent; without a context nothing happens.
 */
fun fadeInView(context: Context?, view: View) {
    if (context == null) return
    val animator = AnimatorInflater.loadAnimator(context, R.animator.fade_in)
    animator.setTarget(view)
    animator.start()
}

/**
 * Fades the view out; the listener hears when the fade ends. Without a context nothing happens.
 */
fun fadeOutView(context: Context?, view: View, listener: Animator.AnimatorListener) {
    if (context == null) return
    val animator = AnimatorInflater.loadAnimator(context, R.animator.fade_out)
    animator.setTarget(view)
    animator.addListener(listener)
    animator.start()
}
