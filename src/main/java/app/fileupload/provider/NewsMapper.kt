/*
 * Maps each news article to a list item in order, copying thumbnail, title and create time, and
 * leaving the third field empty.
 */
package app.fileupload.provider

import app.news.item.NewsItemModel
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObriZaNewsListResponse

class NewsMapper {
    fun mapNews(news: List<ObriZaNewsListResponse.Data.NewsArticle>): List<NewsItemModel> {
        return news.map { article ->
            NewsItemModel(
                article.thumbnail,
                article.title,
                "",
                article.createTime
            )
        }
    }
}
