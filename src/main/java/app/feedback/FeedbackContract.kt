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
  fun onImageResult(data: Intent)

  /** The camera wrote the photo to the file it was given; its result usually carries no data. */
  fun onCameraResult(data: Intent?)

  fun resetImagePicker()

  fun refreshView()

  fun openImageChooser()

  fun submit()

  fun setImagePicker(fileUpload: FileUploadController)

  fun showPermissionSettings()

  fun onRequestSuccess()

  fun isFormValid(): Boolean
}
