/*
 * Presenter for the news list: first load, refresh, paging and item taps.
 */
package app.obriza.news.list

import mvp.base.Presenter

interface NewsListPresenter : Presenter<NewsListView> {
    fun loadMore()
    fun openArticle(position: Int)
    fun refreshNews()
    fun loadNews()
}
