/*
 * Receives the article-content response for the details presenter and passes the outcome to
 * whichever view is attached, doing nothing when none is.
 */
package app.obriza.news.details

import app.api.v2.ResponseHandler
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObrizaNewsDetailsResponse

class NewsDetailsCallback(
    private val presenter: NewsDetailsPresenterImpl
): ResponseHandler<ObrizaNewsDetailsResponse>() {
    override fun onError(message: String?) {
        presenter.view?.hideLoadingIndicator()
    }

    override fun onSuccess(response: ObrizaNewsDetailsResponse?) {
        presenter.view?.hideLoadingIndicator()
        // A null response or missing content becomes an empty string, which showHtml ignores.
        presenter.view?.showHtml(response?.data?.articleContent ?: "")
    }
}
