package mvp.widget.contract

import mvp.base.BaseView

/**
 * A widget's view: besides the BaseView calls, its presenter can ask it to reload, and it is told
 * when a dialog flow it started (such as unlinking a token) has finished.
 */
interface ExtendedView : BaseView {
    fun reloadData()

    fun onTokenDialogComplete()
}
