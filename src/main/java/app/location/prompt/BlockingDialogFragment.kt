/*
 * Shows a frameless, transparent dialog whose Back press goes once to the overridable
 * onBackDismissed hook and does not close the dialog. show catches the IllegalStateException that
 * FragmentManager can throw, prints it and carries on. onCreate sets the style that onCreateDialog
 * then reads through theme. The BaseView display methods do nothing here.
 */
package app.location.prompt

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.renlario.juicenetenterprise.R
import dagger.android.support.DaggerAppCompatDialogFragment
import mvp.base.BaseView

open class BlockingDialogFragment : DaggerAppCompatDialogFragment(), BaseView {

    var callback: RetryListener? = null
    var statusBarColor: Int = 0
    /**
     * Set on the first Back press and never cleared here, so later Back presses do nothing unless
     * a subclass resets it.
     */
    var dismissPending: Boolean = false
    /**
     * The dialog that onCreateDialog built; the location prompt's listeners drop it.
     */
    @JvmField var dialog: Dialog? = null
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag);
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onCreateDialog, because the Dialog below is built with the theme
        // chosen here.
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
    }

    open fun onBackDismissed() {

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        try {
            // activity!! throws NullPointerException when no activity is attached, and that sends
            // control to the catch below.
            val dialog = object : Dialog(activity!!, theme) {
                override fun onBackPressed() {
                    if (!dismissPending) {
                        dismissPending = true
                        this@BlockingDialogFragment.onBackDismissed()
                    }
                }
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The default of 0 is a fully transparent ARGB colour.
            dialog.window?.statusBarColor = statusBarColor
            this.dialog = dialog
            return dialog
        } catch (e: NullPointerException) {
            // no activity attached: fall back to the default dialog
            return super.onCreateDialog(savedInstanceState)
        }

    }


    override fun showAlert(title: String, message: String) {
    }

    override fun showErrorMessage(message: String) {
    }

    override fun showLoadingIndicator() {
    }

    override fun hideLoadingIndicator() {
    }

    override fun showDialog(title: String, message: String, hasCancelButton: Boolean) {
    }



}
