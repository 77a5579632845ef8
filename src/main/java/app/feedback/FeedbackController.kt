package app.feedback

import app.enterprise.common.FileUploadItemView
import mvp.base.BaseView
import zendesk.support.RequestProvider

interface FeedbackController : BaseView {
  fun showDialog()

  fun dismissDialog()

  fun showMessage(message: String)

  fun showKeyboard()

  fun hideKeyboard()

  fun showResult(item: FileUploadItemView)

  fun showLoading()

  fun hideLoading()

  fun showRetry()

  fun showSupport()

  fun showFilters(items: Array<String>, index: Int, selected: String, labels: List<String>)

  fun reload()

  fun scrollToTop()

  fun close()

  fun resetFilters()

  fun showPair(title: String, message: String)

  /**
   * Nullable, so callers must cope with having no state; requestProvider, by contrast, is never
   * null.
   */
  val presenterState: FeedbackState?
  val requestProvider: RequestProvider
}
