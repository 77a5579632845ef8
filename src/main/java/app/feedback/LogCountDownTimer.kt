package app.feedback

import android.os.CountDownTimer

/**
 * Polls every second for up to 10 seconds. On timeout the request is sent anyway, without the log.
 */
class LogCountDownTimer(private val presenter: FeedbackPresenter) : CountDownTimer(10000, 1000) {

    override fun onFinish() {
        presenter.sendRequest()
    }

    // Sends the request as soon as the log token is available
    override fun onTick(millis: Long) {
        presenter.feedbackView?.let {
            if (it.takeViewModel().logToken.isNotEmpty() && it.takeViewModel().logToken != "Can't upload the log") {
                // Cancelled first so onFinish cannot send a second request.
                cancel()
                presenter.sendRequest()
            }
        }
    }
}
