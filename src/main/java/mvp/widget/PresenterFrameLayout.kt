package mvp.widget

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import mvp.base.Presenter
import mvp.widget.contract.ExtendedView

/**
 * A layout widget with its own presenter P, showing an item I that its host sets.
 * The presenter is created in attachApplication, which runs when inflation finishes and
 * before a subclass's onFinishInflate goes on past super.
 */
abstract class PresenterFrameLayout<P : Presenter<*>, I>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), ExtendedView {

    lateinit var mPresenter: P

    /**
     * Null until the host sets it.
     */
    @JvmField
    var item: I? = null

    abstract fun attachApplication(application: Application)

    open fun setItem(item: I) {
        this.item = item
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        attachApplication(context.applicationContext as Application)
    }

    /**
     * The widget shows nothing cached, so reloading ends the flow that asked for it.
     */
    override fun reloadData() {
        onTokenDialogComplete()
    }

    override fun onTokenDialogComplete() {
    }

    override fun showAlert(title: String?, message: String?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showDialog(title: String?, message: String?, dimmed: Boolean) {
        showAlert(title, message)
    }

    override fun showErrorMessage(message: String?) {
        showAlert(null, message)
    }

    /**
     * The widget takes no input while its presenter works.
     */
    override fun showLoadingIndicator() {
        isEnabled = false
    }

    override fun hideLoadingIndicator() {
        isEnabled = true
    }

    override fun isActive(): Boolean = isAttachedToWindow
}
