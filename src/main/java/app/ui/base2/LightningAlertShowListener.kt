/*
 * Finishes showing the overlay. When the fade-in ends, it makes sure the overlay is visible and
 * flags the activity window not touchable. The flag stays until hideLoadingIndicator or
 * onDestroyView clears it.
 */
package app.ui.base2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.WindowManager
import app.util.setVisibleOrGone

/**
 * Listener to apply flags to windows after alert is shown
 */
class LightningAlertShowListener(val fragment: LightningAlertFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.lightningAlertDialogBinding.root.setVisibleOrGone(true)
        fragment.activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
