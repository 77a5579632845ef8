package app.feedback

import android.content.Intent
import app.enterprise.common.FileUploadCallbacks
import app.enterprise.common.FileUploadController
import mvp.base.Presenter

/**
 * Also receives file-upload callbacks, so one implementation handles both presenter duties and
 * upload events.
 */
interface FeedbackContract : Presenter<FeedbackController>, FileUploadCallbacks {
  fun openIntent(intent: Intent)

  fun startIntent(intent: Intent)

  fun clearResults()

  fun showProgress()

  fun hideProgress()

  fun finishSearch()

  fun showItems(controller: FileUploadController)

  fun showEmpty()

  fun refresh()

  val isSearchEnabled: Boolean
}
