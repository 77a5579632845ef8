package app.ui.animation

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
