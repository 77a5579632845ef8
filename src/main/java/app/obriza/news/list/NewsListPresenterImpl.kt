/*
 * Keeps the paged article list behind the news list screen. loadNews shows the loading indicator
 * and calls refreshNews, which resets to page 1 and replaces both the stored articles and the
 * view's list; loadMore requests currentPage and appends. currentPage advances only on success, so
 * after a successful first load it is 2 and the next loadMore asks for page 2.
 */
package app.obriza.news.list

import app.api.v2.ResponseHandler
import app.api.v2.news.NewsRepository
import app.fileupload.provider.NewsMapper
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObriZaNewsListResponse.Data.NewsArticle
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class NewsListPresenterImpl @Inject constructor(
        private val obriZaNewsService: NewsRepository,
        private val newsMapper: NewsMapper
): NewsListPresenter{

    companion object{
        val DEFAULT_PAGE = 1
    }

    private val pageSize = 20;
    private var currentPage = DEFAULT_PAGE

    private var view: NewsListView? = null
    /**
     * Initialized by refreshNews, so loadMore and openArticle depend on refreshNews having run
     * first.
     */
    private lateinit var news: MutableList<NewsArticle>

    override fun loadMore() {
        obriZaNewsService.fetchNews(currentPage, pageSize, object : ResponseHandler<MutableList<NewsArticle>>(){

            override fun onError(message: String?) {
                // A failed page still calls appendNews with nothing, which lets the view drop its
                // progress row; the same page is requested again on the next loadMore.
                view?.appendNews(emptyList())
            }

            override fun onSuccess(result: MutableList<NewsArticle>) {
                currentPage++
                news.addAll(result)
                view?.appendNews(newsMapper.mapNews(result))
            }

        })
    }

    override fun openArticle(position: Int) {
        // Out-of-range positions and a missing article id are ignored; the view receives the
        // article id, not the position.
        if (news.isNotEmpty() && news.size > position && news[position].articleId != null){
            view?.openNewsDetails(news[position].articleId.toInt())
        }
    }

    override fun dropView() { view = null }

    override fun refreshNews() {
        currentPage = DEFAULT_PAGE
        news = arrayListOf()
        obriZaNewsService.fetchNews(currentPage, pageSize, object : ResponseHandler<MutableList<NewsArticle>>(){

            override fun onError(message: String?) {
                view?.hideLoadingIndicator()
                view?.showNews(emptyList())
                view?.showEmptyMessage(R.string.rss_news_id_no_news_view_text)
            }

            override fun onSuccess(result: MutableList<NewsArticle>) {
                view?.hideLoadingIndicator()
                currentPage++
                news = result.toMutableList()
                view?.showNews(newsMapper.mapNews(result))
            }

        })
    }

    override fun takeView(view: NewsListView) {
        this.view = view
    }

    override fun loadNews() {
        view?.showLoadingIndicator()
        refreshNews()
    }
}
