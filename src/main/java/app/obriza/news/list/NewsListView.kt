/*
 * Calls the list presenter makes on its screen: replace or append items, open details, show a
 * message.
 */
package app.obriza.news.list

import app.news.item.NewsItemModel
import mvp.base.BaseView

interface NewsListView : BaseView{
    fun showNews(news: List<NewsItemModel>)
    fun openNewsDetails(position: Int)
    fun appendNews(news: List<NewsItemModel>)
    fun showEmptyMessage(messageRes : Int)
}
