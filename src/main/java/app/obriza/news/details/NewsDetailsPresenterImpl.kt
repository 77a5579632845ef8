/*
 * Fetches one article's content: each takeView shows the loading indicator and enqueues a signed
 * request for the constructor's article id, and NewsDetailsCallback delivers the result to the
 * current view.
 */
package app.obriza.news.details

import app.api.v2.news.NewsDetailsCallback as NewsApiCallback
import app.api.v2.news.NewsRepository
import app.api.v2.news.request.ArticleRequest

class NewsDetailsPresenterImpl(
        private val articleId: Int,
        private val obriZaNewsService: NewsRepository
): NewsDetailsPresenter{

    /**
     * Read by NewsDetailsCallback; null after dropView, so a late response changes nothing.
     */
    var view: NewsDetailsView? = null

    override fun dropView() {
        view = null
    }

    override fun takeView(view: NewsDetailsView) {
        this.view = view
        view.showLoadingIndicator()
        obriZaNewsService.api.fetchArticleContent(
            ArticleRequest(
                obriZaNewsService.signingKey,
                articleId
            )
        ).enqueue(NewsApiCallback(
            NewsDetailsCallback(this)
        ))
    }
}
