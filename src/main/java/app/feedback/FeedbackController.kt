/*
 * Declares what a feedback screen does for its presenter: it shows progress, errors and the sent
 * state, manages attachment views and permissions, and hands over the form data and a Zendesk
 * RequestProvider.
 */
package app.feedback

import app.enterprise.common.FileUploadItemView
import mvp.base.BaseView
import zendesk.support.RequestProvider

interface FeedbackController : BaseView {
  fun showRequestSent()

  fun close()

  fun showError(message: String?)

  fun showProgress()

  fun hideProgress()

  fun removeAttachmentView(item: FileUploadItemView)

  fun showAttachmentAlreadyAdded()

  fun showUploadInProgress()

  fun showNoEmailError()

  fun requestCameraPermissions()

  fun sendEmail(emails: Array<String>, subjectText: Int, bodyText: String, paths: List<String>)

  fun requestStoragePermission()

  fun refresh()

  fun openPermissionSettings()

  fun initViews()

  fun prefillIdentity(name: String?, email: String?)

  fun takeViewModel(): FeedbackData
  /**
   * Returns a nullable value, so callers must handle a screen that has no provider.
   */
  fun obtainRequestProvider(): RequestProvider?
}
