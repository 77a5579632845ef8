/*
 * Base for slide-out edit dialogs: subclasses supply the content view, toolbar, title view, action
 * button and search-text setter, and onCreateView wires them together. The action button gets an
 * EnterValueClickListener and the toolbar navigation a ScreenBackListener, both holding this
 * fragment. The title always goes to the title view, while initialText reaches setSearchText only
 * when it is non-null.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.drawer.SlideOutDialog
import app.location.prompt.RetryListener

abstract class EditDialogFragment(val title: String, val initialText: String?, val selectionCallback: ResultCallback<String>?) : SlideOutDialog() {
    abstract fun getResult(): Any?

    abstract fun createContentView(inflater: LayoutInflater): View

    abstract fun getToolbar(): Toolbar?

    abstract fun getTitleView(): TextView?

    abstract fun setSearchText(text: String)

    abstract fun getActionButton(): Button?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = createContentView(inflater)
        // Resizing for the soft keyboard keeps the content visible above it; the !! calls throw if
        // this runs before the dialog and its window exist.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val button = getActionButton()
        button?.setOnClickListener(EnterValueClickListener(this))
        getToolbar()?.setNavigationOnClickListener(ScreenBackListener(this))
        getTitleView()?.text = title
        initialText?.let { setSearchText(it) }
        return view
    }

    /** Hears when the dialog has slid out; kept in the dialog's dismissListener field. */
    var retryListener: RetryListener?
        get() = dismissListener
        set(value) {
            dismissListener = value
        }
}
