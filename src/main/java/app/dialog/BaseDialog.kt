/*
 * Base class for the app's frameless dialogs. It applies a transparent style and window
 * background. A back press becomes a single call to animateDismiss, and the dismissing flag causes
 * repeated presses to be ignored until a subclass resets it.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renlario.juicenetenterprise.R

open class BaseDialog : DialogFragment() {
	
	var dismissing = false
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
	}
	
	/**
	 * activity!! throws NullPointerException when the fragment has no activity; the catch then
	 * falls back to the default dialog, which has no back-press override.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = try {
		object: Dialog(activity!!, theme) {
			override fun onBackPressed() = when {
				dismissing -> Unit
				else -> {
					dismissing = true
					
					animateDismiss()
				}
				}
		}.apply {
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	} catch (e: NullPointerException) {
		super.onCreateDialog(savedInstanceState)
	}
	
	open fun animateDismiss() {}
	
}
