/*
 * Base fragment for BaseView screens. It adds a full-screen loading overlay above the activity
 * content and sends alerts to a dialog. onViewCreated inflates the overlay and attaches it,
 * hidden, to the activity's content view. showDialog fades it in, and when the fade ends
 * LightningAlertShowListener marks the window not touchable. hideLoadingIndicator fades it out,
 * hides it and clears that flag. onDestroyView detaches the overlay. Errors and status strings end
 * up in the alert dialog, while showLabelAndValue uses a centred toast.
 */
package app.ui.base2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.ItemLabelBinding
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import mvp.base.BaseView
import app.ui.clicks.ActionDialogFragment
import ui.extensions.setTextOrHide

open class LightningAlertFragment : Fragment(), BaseView {
    /**
     * Set in onViewCreated; any overlay call made before that throws.
     */
    lateinit var lightningAlertDialogBinding: ItemLabelBinding

    override fun showAlert(title: String?, subtitle: String?) {
        val dialog = ActionDialogFragment()
        dialog.iconResId = R.drawable.ctx_alert
        // A null title falls back to the oops string.
        dialog.title = title ?: getString(R.string.oops)
        dialog.setSubtitle(subtitle)
        dialog.positiveLabel = getString(R.string.ok)
        dialog.show(childFragmentManager, "ACTION_DIALOG")
    }

    /**
     * Text updates on every call. Colours and the fade-in from transparent run only while the
     * overlay is not already visible; a visible overlay is faded back to full opacity instead.
     */
    override fun showDialog(title: String?, subtitle: String?, dimmed: Boolean) {
        lightningAlertDialogBinding.labelTwo.setTextOrHide(title)
        lightningAlertDialogBinding.labelOne.setTextOrHide(subtitle)
        if (lightningAlertDialogBinding.root.visibility != View.VISIBLE) {
            // activity!! throws if the fragment is detached when the overlay is first shown.
            val textColor = if (dimmed) Color.WHITE else ContextCompat.getColor(activity!!, R.color.very_dark_gray)
            val backgroundColor = if (dimmed) ContextCompat.getColor(activity!!, R.color.black_52) else Color.WHITE
            lightningAlertDialogBinding.root.setBackgroundColor(backgroundColor)
            lightningAlertDialogBinding.labelTwo.setTextColor(textColor)
            lightningAlertDialogBinding.labelOne.setTextColor(textColor)
            lightningAlertDialogBinding.root.alpha = 0f
            lightningAlertDialogBinding.root.setVisibleOrGone(true)

            lightningAlertDialogBinding.root
                    .animate()
                    .alpha(1f)
                    .setListener(LightningAlertShowListener(this))
        } else {
            // Replacing the listener makes the end of this fade run the show listener, which sets
            // the no-touch flag again.
            lightningAlertDialogBinding.root
                    .animate()
                    .setListener(null)
                    .alpha(1f)
                    .setListener(LightningAlertShowListener(this))
        }
    }
    override fun showErrorMessage(message: String?) {
        // A null title makes showAlert use its oops default.
        showAlert(null, message)
    }

    override fun showStatus(@StringRes text: Int) {
        showErrorMessage(getString(text))
    }

    override fun isActive(): Boolean {
        // Active only while the fragment is added to an activity.
        return isAdded
    }

    override fun showLabelAndValue(message: String?, duration: Int) {
        val toast = Toast.makeText(this.context, message, duration)
        toast.setGravity(android.view.Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun showLoadingIndicator() {
        // Loading is the overlay with no text, drawn in the dimmed colours.
        showDialog(null, null, true)
    }

    override fun hideLoadingIndicator() {
        lightningAlertDialogBinding.root
                .animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    // The overlay is hidden and touches are allowed again only after the fade
                    // ends, so input stays blocked while it fades.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        lightningAlertDialogBinding.root.setVisibleOrGone(false)

                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = LayoutInflater.from(view.context)
        val layoutRes = R.layout.lightning_alert_dialog

        // Inflated without a parent, so the layout root's own layout parameters are dropped and
        // addView below supplies default ones.
        val content = inflater.inflate(layoutRes, null, false)
        // A layout that lacks either id fails at once with the missing resource name.
        val subtitle = content.findViewById<TextView>(R.id.subtitle)
                ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.subtitle))
        val title = content.findViewById<TextView>(R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.title))

        // Throws ClassCastException if the layout root is not a LinearLayout.
        lightningAlertDialogBinding = ItemLabelBinding(content as LinearLayout, subtitle, title)

        // Added to the activity's content view, so it draws over that content; with no activity
        // the overlay is never attached.
        activity?.findViewById<View?>(android.R.id.content).also {
            (it as ViewGroup?)?.addView(lightningAlertDialogBinding.root)
        }

        // Starts hidden, because showDialog reads this visibility to choose between a first show
        // and a refresh.
        lightningAlertDialogBinding.root.setVisibleOrGone(false)
    }

    override fun onDestroyView() {
        // onDestroyView can run without onViewCreated having set the binding.
        if (this::lightningAlertDialogBinding.isInitialized) {
            (lightningAlertDialogBinding.root.parent as ViewGroup?)?.removeView(lightningAlertDialogBinding.root)
            if (lightningAlertDialogBinding.root.visibility == View.VISIBLE) {
                // A removed overlay never runs its fade-out, so the touches it blocks are let through here.
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
        super.onDestroyView()
    }
}
