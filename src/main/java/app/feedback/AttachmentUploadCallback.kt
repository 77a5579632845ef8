/*
 * Handles the result of uploading one image attachment picked on the feedback screen. Either way
 * the local file is deleted first, and nothing more happens if the item view was removed while the
 * upload ran. A failure drops the item from the uploader and from the view model's attachment
 * list. A success stores the upload token as the file model's label, which submit and sendRequest
 * look for through hasLabel.
 */
package app.feedback

import app.box.cache.Credentials
import app.enterprise.common.DismissClickListener
import app.enterprise.common.FileUploadItemView
import app.enterprise.common.RemoveItemRunnable
import app.imagepicker.AlertDialogBuilder
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import com.renlario.juicenetenterprise.R
import zendesk.support.UploadResponse
import java.io.File

class AttachmentUploadCallback(private val file: File, private val fView: FileUploadItemView, private val presenter: FeedbackPresenter) : ZendeskCallback<UploadResponse>() {

    override fun onError(errorResponse: ErrorResponse) {
        file.delete()
        if (fView.removed) return
        val fileUpload = presenter.imagePicker!!
        val message = errorResponse.getReason()
        // The uploader and the dialog are only touched when the fragment still has an activity
        // that is not finishing.
        fileUpload.fragment?.let {
            if (it.activity == null)
                return@let
            if (it.activity!!.isFinishing)
                return@let
            fileUpload.uploaderView.removeFileItem(fView)
            fileUpload.items.remove(fView)
            AlertDialogBuilder(it.activity!!)
                .setTitle(R.string.file_uploader_can_not_upload_images)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DismissClickListener.INSTANCE)
                .show()
        }
        // This runs even when the dialog was skipped, so the failed, unlabeled model no longer
        // holds submit in its upload-in-progress branch.
        presenter.feedbackView!!.takeViewModel().attachmentList.remove(fView.fileModel)
    }

    override fun onSuccess(uploadResponse: UploadResponse) {
        file.delete()

        if (fView.removed) {
            return
        }

        // This token is what sendRequest later passes to setAttachments.
        fView.fileModel.label = uploadResponse.getToken()
        val fileUpload = presenter.imagePicker!!
        val credentials = Credentials(null, uploadResponse.getAttachment()?.getUrl())
        fView.removeListener = RemoveItemRunnable(fileUpload, fView)
        fView.fileSize.text = fView.fileModel.size
        fView.fileUploadUrl = credentials
        fileUpload.items.add(fView)

        // Removing the item from now on goes through RemoveFileWithoutFlagCallback.
        fView.removeListener = RemoveFileWithoutFlagCallback(presenter, fView)
        fView.setProgress(100)

    }
}
