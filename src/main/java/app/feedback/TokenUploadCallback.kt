package app.feedback

import c.t.e.a
import c.t.e.f_2
import zendesk.support.UploadResponse

class TokenUploadCallback(private val presenter: FeedbackPresenter) : f_2<UploadResponse>() {

    /**
     * Leaves logToken empty, so a pending submit waits for the full timer before sending.
     */
    override fun onError(errorResponse: a) {
        presenter.feedbackView?.takeViewModel()
    }

    override fun onSuccess(uploadResponse: UploadResponse) {
        presenter.feedbackView?.takeViewModel()?.logToken = uploadResponse.getToken()
        presenter.feedbackView?.takeViewModel()?.let {
            uploadResponse.getAttachment()!!.getUrl()
        }

    }
}
