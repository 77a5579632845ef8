/*
 * A reusable confirmation dialog. Callers set the optional icon, title, subtitle and button texts
 * on its fields before it is shown. onCreateView inflates the layout and wires the three buttons
 * to click listener objects that receive the dialog. onViewCreated copies the fields into the
 * views, hides any view whose value is missing, and then fades the content in. A back press
 * reaches animateDismiss through BaseDialog, which fades the same content out and dismisses only
 * when that animation ends.
 */
package app.dialog

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorInflater
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.renlario.juicenetenterprise.R
import ui.binding.DetailScrollBinding

open class ActionDialog: BaseDialog() {

	var iconRes: Int? = null

	var title: String? = null

	var subtitle: SpannableString? = null

	var positiveText: String? = null

	var negativeText: String? = null

	/**
	 * Assigned in onCreateView. animateDismiss and onViewCreated both read it, so neither may run
	 * before the view has been created.
	 */
	lateinit var binding: DetailScrollBinding

	@JvmField var positiveListener: PositiveActionListener? = null

	@JvmField var negativeListener: NegativeActionListener? = null

	override fun animateDismiss() {

		val context =  context

		val animListener = object : AnimatorListener {

			override fun onAnimationStart(animation: Animator) {}

			override fun onAnimationEnd(animation: Animator) {

				// Resets the guard that BaseDialog set on the back press, so a later back press on
				// this instance is handled again.
				dismissing = false

				dismiss()

			}

			override fun onAnimationCancel(animation: Animator) {}

			override fun onAnimationRepeat(animation: Animator) {}
		}

		val animator = AnimatorInflater.loadAnimator(context, android.R.animator.fade_out)
		animator.setTarget(binding.dialog)
		animator.addListener(animListener)
		animator.start()

	}

	fun setVisible(view: View, visible: Boolean) {

		if (visible) view.visibility = View.VISIBLE else {

			view.visibility = View.GONE
		}

	}

	/**
	 * Null and empty text both hide the view, and the view's earlier text is left unchanged in
	 * that case.
	 */
	fun setTextOrHide(view: TextView, text: String?, l: ((Any?) -> Any?)? = null) {

		val available = !text.isNullOrEmpty()

		if (available) {

			view.text = text
		}

		setVisible(view, available)

	}

	/**
	 * Wraps plain text that has no spans; returning this lets calls be chained.
	 */
	fun setSubtitle(s: String): ActionDialog {

		subtitle = SpannableString(s)

		return this
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {

		binding = DetailScrollBinding.bind(inflater.inflate(R.layout.dialog_action, container, false))

		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

		binding.positiveAction.setOnClickListener(ConfirmClickListener(this))
		binding.negativeAction.setOnClickListener(CancelClickListener(this))
		binding.neutralAction.setOnClickListener(DismissClickListener(this))

		return binding.root
	}

	override fun onViewCreated(view: View, savedState: Bundle?) {

		super.onViewCreated(view, savedState)

		view.run {

			val icon = binding.image
			// The image is set only when a resource id is given; otherwise the image view is
			// hidden.
			iconRes?.let(icon::setImageResource)
			setVisible(icon, iconRes != null)

			setTextOrHide(binding.title, title)

			// Subtitle may contain links, so it is shown as clickable spannable text
			val subtitleView = binding.subtitle
			val subtitleText: CharSequence? = subtitle
			val subtitleAvailable = !subtitleText.isNullOrEmpty()
			if (subtitleAvailable) {
				subtitleView.movementMethod = LinkMovementMethod.getInstance()
				subtitleView.setText(subtitleText, TextView.BufferType.SPANNABLE)
			}
			setVisible(subtitleView, subtitleAvailable)

			// The positive button is always shown and falls back to the platform's OK string when
			// no text is set. The negative button hides when it has no text, and the neutral
			// button is always hidden.
			binding.positiveAction.text = positiveText ?: getString(android.R.string.ok)
			setTextOrHide(binding.negativeAction, negativeText)
			setTextOrHide(binding.neutralAction, null)

			// The qualifier is needed here because inside view.run the bare name context resolves
			// to the view's own context.
			val context =  this@ActionDialog.context

			val scroll = binding.dialog

			val animator = AnimatorInflater.loadAnimator(context, android.R.animator.fade_in)
			animator.setTarget(scroll)
			animator.start()

		}
	}

	fun interface PositiveActionListener {

		fun onPositiveClick()
	}

	fun interface NegativeActionListener {

		fun onNegativeClick()
	}

	companion object {

		const val DEFAULT_ICON_VISIBILITY = 0
	}

	fun setPositiveListener(listener: PositiveActionListener) {
		positiveListener = listener
	}

	fun setNegativeListener(listener: NegativeActionListener) {
		negativeListener = listener
	}

}
