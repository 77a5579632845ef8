/*
 * Subclasses assign the loading, content and subtitle views in initViews, which runs right after
 * the parent has built its overlay. Alerts and loading are then shown in those views.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ui.extensions.setTextOrHide

abstract class BaseLightningAlertFragment : LightningAlertFragment() {
    var loadingView : View ?= null
    var contentView: View ?= null
    var subtitleView: TextView ?= null

    abstract fun initViews(view: View)

    open fun hideContentView() {
        contentView?.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
    }

    override fun showAlert(title: String?, subtitle: String?) {
        // The title is dropped and only the subtitle view is updated.
        subtitleView?.setTextOrHide(subtitle)
    }

    override fun hideLoadingIndicator() {
        loadingView?.visibility = View.INVISIBLE
    }

    /**
     * Sets the overlay title text but never shows or animates the overlay, unlike the parent's
     * version.
     */
    override fun showDialog(title: String?, subtitle: String?, dimmed: Boolean) {
        hideContentView()
        loadingView?.visibility = View.VISIBLE
        lightningAlertDialogBinding.labelTwo.setTextOrHide(title)
    }
}
