/*
 * Drives the feedback screen: takeView attaches a FeedbackController and starts uploading log
 * files, and picked images flow through the FileUploadController into onFileAdded. onFileAdded
 * records each image in the view model and uploads it. submit waits until every attachment has a
 * label. It then either creates a Zendesk request, possibly delayed by LogCountDownTimer until the
 * log token arrives, or hands an email to the view. Many methods dereference feedbackView and
 * imagePicker with !!, so takeView and setImagePicker must run before them and dropView must not
 * run in between.
 */
package app.feedback

import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import app.enterprise.common.FileLoadTask
import app.enterprise.common.FileUploadController
import app.enterprise.common.FileUploadItemView
import app.history.session.KeyValuePair
import app.files.getFilePathFromUri
import app.resources.StringResolver
import app.settings2.DeviceSettings
import app.support.log.LogSupport
import androidx.core.content.ContextCompat
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.UploadProvider
import java.io.File
import java.util.regex.Pattern

class FeedbackPresenter(
    private val contextWrapper: StringResolver,
    private var uploadProvider: UploadProvider?,
    private var requestProvider: RequestProvider?,
    private val identityParameters: KeyValuePair,
    private val fileLogger: LogSupport,
    private val userDataRepository: DeviceSettings
) : FeedbackContract {

    /**
     * This is null after dropView, which is why the upload and request callbacks reach it with ?.
     */
    var feedbackView: FeedbackController? = null
    @JvmField var imagePicker: FileUploadController? = null
    private val emailPattern = "^[a-zA-Z0-9_!#\$%&’*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+\$"

    /**
     * Pattern.matches needs the whole string to match, so any trailing text after the domain
     * fails.
     */
    override fun isFormValid(): Boolean {
        val item = feedbackView!!.takeViewModel()
        val current = feedbackView!!.takeViewModel()

        return current != null
               && !item.description.isNullOrEmpty()
               && !item.email.isNullOrEmpty()
               && !item.name.isNullOrEmpty()
               && Pattern.matches(emailPattern, item.name)
    }

    /**
     * The intent is ignored; the photo is read from the path kept on the controller.
     */
    override fun onCameraResult(data: Intent?) {
        imagePicker!!.addFileFromPath(imagePicker!!.lastCameraPhotoPath)
    }

    override fun setImagePicker(fileUpload: FileUploadController) {
        imagePicker = fileUpload

        imagePicker!!.acceptedMimeTypes = "image/*"
    }

    override fun resetImagePicker() {
        imagePicker!!.launchFilePicker()
    }

    override fun refreshView() {
        feedbackView?.refresh()
    }

    override fun openImageChooser() {
        imagePicker!!.launchCamera()
    }

    override fun dropView() {
        feedbackView = null
    }

    /**
     * The duplicate check relies on equality of fileModel. A duplicate's view is removed and no
     * upload starts.
     */
    override fun onFileAdded(f: File, fView: FileUploadItemView) {
        if (feedbackView?.takeViewModel()?.attachmentList?.contains(fView.fileModel) == true) {
            feedbackView!!.removeAttachmentView(fView)
            feedbackView!!.showAttachmentAlreadyAdded()
            return
        }
        // The model is added before the upload starts, so submit sees it unlabeled and waits until
        // AttachmentUploadCallback sets its label.
        fView.removeListener = RemoveFileCallback(this, fView)
        feedbackView!!.takeViewModel().attachmentList.add(fView.fileModel)
        uploadProvider?.uploadAttachment(f.name, f, "image/*", AttachmentUploadCallback(f, fView, this))
    }

    /**
     * Both camera and storage permissions are required; otherwise the view is asked to request
     * them and false is returned.
     */
    override fun isUploadAllowed() = when {
        ContextCompat.checkSelfPermission(contextWrapper.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(contextWrapper.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED -> {
            true
        }
        else -> {
            feedbackView?.requestCameraPermissions()
            false
        }
    }

    override fun submit() {
        // The provider is taken from the view again on each submit, replacing the one passed to
        // the constructor.
        requestProvider = feedbackView?.obtainRequestProvider()

        if (!feedbackView!!.takeViewModel().attachmentList.all { it.hasLabel() }) {
            feedbackView!!.showUploadInProgress()
            return
        }

        if (userDataRepository.isZendeskFlow()) {
            feedbackView!!.showProgress()

            // The log is still uploading: give it some time before sending the request
            if ((feedbackView!!.takeViewModel().logToken.isEmpty()) && (feedbackView!!.takeViewModel().logToken != "Can't upload the log")) {
                LogCountDownTimer(this).start()
            } else {
                sendRequest()
            }
        } else {
            // The email path sends the paths of labeled attachments only; with no support address
            // it shows an error instead.
            userDataRepository.supportEmail?.let {
                feedbackView!!.sendEmail(arrayOf(it), feedbackView!!.takeViewModel().feedbackType.friendlyName, feedbackView!!.takeViewModel().description, feedbackView!!.takeViewModel().attachmentList.filter { it.hasLabel() }.map { it.path })

            } ?: feedbackView!!.showNoEmailError()
        }
    }

    override fun hasStoragePermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(contextWrapper.context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            feedbackView?.requestStoragePermission()
            false
        } else {
            true
        }
    }

    override fun showPermissionSettings() {
        feedbackView?.openPermissionSettings()
    }

    override fun onImageResult(data: Intent) {
        val fileUpload = imagePicker!!
        val image = data.data
        // With a single Uri the file path is resolved directly; otherwise FileLoadTask reads the
        // intent on the thread-pool executor.
        if (image != null) {
            fileUpload.addFileFromPath(getFilePathFromUri(fileUpload.uploaderView.context, image))
        } else {
            FileLoadTask(fileUpload, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun sendRequest() {
        // Nothing is sent when no RequestProvider is set.
        requestProvider?.let { r ->

            val request = CreateRequest().apply {
                setSubject("Customer Service")
                setDescription(feedbackView!!.takeViewModel().description)

                // PROBLEM uses ProblemTagProvider and every other type uses FeedbackTagProvider;
                // the same provider feeds both the tags and MetadataMap.
                val postChatTags = when(feedbackView!!.takeViewModel().feedbackType) {
                    FeedbackType.PROBLEM -> ProblemTagProvider()
                    else -> FeedbackTagProvider()
                }

                setTags(postChatTags.buildTags(userDataRepository.geoCountryCode))
                setMetadata(MetadataMap(postChatTags))

                setCustomFields(arrayListOf(
                    CustomField(114096822271L, "3.2.1794 (1794)"),
                    CustomField(61360448L, "customer_service"),
                    CustomField(114096822231L, feedbackView!!.takeViewModel().feedbackType.toString()),
                    CustomField(114096790012L, Build.VERSION.RELEASE)
                ))

                // The log token comes first, then the tokens of uploaded images; with logToken
                // "t1" and two labeled images this gives three tokens, "t1" first. setAttachments
                // is skipped when the list is empty.
                val attachemnts = ArrayList<String>()
                if (feedbackView!!.takeViewModel().logToken.isNotEmpty() && feedbackView!!.takeViewModel().logToken != "Can't upload the log") {
                    attachemnts.add(feedbackView!!.takeViewModel().logToken)
                }

                attachemnts.addAll(feedbackView!!.takeViewModel().attachmentList.filter { it.hasLabel() }.map { it.label })
                if (attachemnts.size > 0) {
                    setAttachments(attachemnts)
                }
            }

            r.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onError(errorResponse: ErrorResponse) {
                    feedbackView?.hideProgress()
                    feedbackView?.showError(errorResponse.getReason())
                }

                // The screen is only updated if a view is still attached when the request
                // completes.
                override fun onSuccess(result: Request?) {
                    if (feedbackView != null) {
                        onRequestSuccess()
                    }
                }
            })
        }
    }

    override fun onRequestSuccess() {
        feedbackView?.hideProgress()
        feedbackView?.showRequestSent()
        feedbackView?.close()
    }

    /**
     * The argument must be a non-null FeedbackController, otherwise the cast throws.
     */
    override fun takeView(view: Any?) {
        this.feedbackView = view as FeedbackController

        this.feedbackView?.prefillIdentity(identityParameters.label, identityParameters.value)

        this.feedbackView?.initViews()

        // Logs are uploaded only while logToken is empty. Each log file gets its own
        // TokenUploadCallback, and each success overwrites logToken, so the last upload to finish
        // sets it.
        if (this.feedbackView?.takeViewModel()?.logToken?.isEmpty() == true) {
            for (file in fileLogger.getLogFiles()) {
                uploadProvider?.uploadAttachment(file.name, file, "text/plain", TokenUploadCallback(this))
            }
        }

    }
}
