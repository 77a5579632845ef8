/*
 * Receives the result of one log file upload started in takeView. A success stores the token as
 * logToken, which submit, LogCountDownTimer and sendRequest wait for. An error leaves logToken as
 * it was, so the timer sends after its full wait.
 */
package app.feedback

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.UploadResponse

class TokenUploadCallback(private val presenter: FeedbackPresenter) : ZendeskCallback<UploadResponse>() {

    override fun onError(errorResponse: ErrorResponse) {
        presenter.feedbackView?.takeViewModel()
    }

    override fun onSuccess(uploadResponse: UploadResponse) {
        presenter.feedbackView?.takeViewModel()?.logToken = uploadResponse.getToken()
        presenter.feedbackView?.takeViewModel()?.let {
            uploadResponse.getAttachment()?.getUrl()
        }

    }
}
