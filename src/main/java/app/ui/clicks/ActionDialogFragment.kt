/*
 * Dialog fragment configured by setting its public fields before it is shown, then bound to a
 * ContentScrollBinding. onCreateView inflates the layout and wires each of the four action views
 * to a listener field. Those fields are read at click time, so they may still be assigned
 * afterwards. onViewCreated copies the image, tint, title, subtitle and labels into the views,
 * hiding the ones left null, and fades the dialog in. The back-dismiss override fades the dialog
 * out before dismissing it and notifies the callback.
 */
package app.ui.clicks

import android.animation.Animator
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.location.prompt.BlockingDialogFragment
import app.ui.animation.fadeInView
import app.ui.animation.fadeOutView
import app.ui.binding.ContentScrollBinding
import app.util.setImageResourceOrHide
import app.util.setVisibleOrGone
import ui.extensions.setTextOrHide

/** Dialog with an optional image, title, subtitle and up to four actions. */
open class ActionDialogFragment : BlockingDialogFragment() {

    /**
     * Only the onAnimationEnd override dismisses. The flag is cleared, the callback fires and
     * dismiss() runs once the fade-out reports its end; the other three overrides do nothing.
     */
    override fun onBackDismissed() {

        // Fade the dialog out before dismissing it
        fadeOutView(context, binding.dialog, object: Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                dismissPending = false
                callback?.onDialogDismissed()
                dismiss()
            }

            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })
    }

    /**
     * Passed to setImageResourceOrHide in onViewCreated; null gives no image.
     */
    @DrawableRes
    @JvmField var iconResId: Int? = null
    @JvmField var title: String? = null
    /**
     * Kept as a SpannableString so the link handling set in onViewCreated can make its spans
     * clickable.
     */
    var subtitle: SpannableString? = null
    @JvmField var positiveLabel: String? = null
    @JvmField var negativeLabel: String? = null
    var neutralRightLabel: String? = null
    var neutralLeftLabel: String? = null

    @JvmField var positiveClickListener: View.OnClickListener? = null
    @JvmField var negativeClickListener: View.OnClickListener? = null
    @JvmField var neutralLeftClickListener: View.OnClickListener? = null
    @JvmField var neutralRightClickListener: View.OnClickListener? = null

    /**
     * Assigned in onCreateView. Reading it before then, for instance from onBackDismissed, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentScrollBinding


    /**
     * Returns this so calls can be chained. Null clears the subtitle, and an empty string yields
     * an empty span that onViewCreated treats as hidden.
     */
    fun setSubtitle(message: String?) = apply {
        subtitle = message?.let { SpannableString(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentScrollBinding.inflate(inflater, container, false)
        // Resize mode lets the window shrink when the soft keyboard opens, so the scrolling
        // content stays reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        // Each listener reads its field when clicked instead of copying it, so a listener set
        // after the view is created still fires, and a null field makes the click do nothing.
        binding.positiveAction.setOnClickListener {
            positiveClickListener?.onClick(it)
        }
        binding.negativeAction.setOnClickListener {
            negativeClickListener?.onClick(it)
        }
        binding.neutralActionRight.setOnClickListener {
            neutralRightClickListener?.onClick(it)
        }
        binding.neutralActionLeft.setOnClickListener {
            neutralLeftClickListener?.onClick(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields are read only here, so changing them after the view is created has no
        // effect until the view is created again.
        binding.image.setImageResourceOrHide(iconResId)
        iconColor?.let { binding.image.setColorFilter(it) }
        binding.title.setTextOrHide(title)


        // Example: a null or empty subtitle leaves the text and movement method untouched and sets
        // the view gone, while a non-empty span gets link handling and is shown.
        val subtitleVisible = !subtitle.isNullOrEmpty()
        if (subtitleVisible) {
            binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
            binding.subtitle.setText(subtitle, TextView.BufferType.SPANNABLE)
        }
        binding.subtitle.setVisibleOrGone(subtitleVisible)
        binding.positiveAction.setTextOrHide(positiveLabel)
        binding.negativeAction.setTextOrHide(negativeLabel)
        binding.neutralActionRight.setTextOrHide(neutralRightLabel)
        binding.neutralActionLeft.setTextOrHide(neutralLeftLabel)



        // Fades in binding.dialog, the same view that onBackDismissed fades out.
        fadeInView(context, binding.dialog)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /** Tint of the icon; null keeps the drawable's colours. Read once, in onViewCreated. */
    var iconColor: Int? = null
}
