/*
 * Builds a Retrofit client for the news service at the given base URL, with Gson reading Date
 * fields through UtcDateAdapter, and fetches pages of articles. fetchNews sends signingKey with
 * the page index and size, and NewsCallback unwraps the nested article list from the response
 * before handing it to the caller's ResponseHandler.
 */
package app.api.v2.news

import app.api.v2.ResponseHandler
import app.api.v2.news.request.ArticleListRequest
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObriZaNewsListResponse
import com.renlario.drasatra.util.UtcDateAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

class NewsRepository(baseUrl: String) {
    var api: NewsService
    val signingKey: String = "YOUR_NEWS_API_KEY"


    init {
        val builder : Retrofit.Builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        val builder2: GsonBuilder = GsonBuilder()
        // Registered before create() so every Date field in responses is parsed by UtcDateAdapter.
        builder2.registerTypeAdapter(Date::class.java, UtcDateAdapter())
        val gson: Gson = builder2.create()
        val converter: GsonConverterFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(converter)
        val retrofit = builder.build()
        api = retrofit.create(NewsService::class.java)
    }

    fun fetchNews(pageIndex: Int, pageSize: Int, callback: ResponseHandler<MutableList<ObriZaNewsListResponse.Data.NewsArticle>>) {
        // enqueue runs the request asynchronously; the handler is called later from Retrofit's
        // callback.
        api.fetchArticleList(ArticleListRequest(signingKey, pageIndex, pageSize)).enqueue(NewsCallback(callback))
    }

    class NewsCallback(val callback: ResponseHandler<MutableList<ObriZaNewsListResponse.Data.NewsArticle>>) : Callback<ObriZaNewsListResponse> {

        override fun onFailure(call: Call<ObriZaNewsListResponse>, error: Throwable) {
            callback.onError(error.message)
        }

        override fun onResponse(call: Call<ObriZaNewsListResponse>, response: Response<ObriZaNewsListResponse>) {
            if (response.isSuccessful) {
                // A null anywhere along body, data or articleList, such as a successful response
                // without data, is reported through onError with the HTTP message.
                response.body()?.data?.articleList?.let {
                    callback.onSuccess(it)
                    return
                }
            }
            callback.onError(response.message())
        }
    }

}
