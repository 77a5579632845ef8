/*
 * Declares two Retrofit POST endpoints for news: one sends a keyed paging request and returns an
 * article list, the other sends a key and article id and returns that article's details.
 */
package app.api.v2.news;

import app.api.v2.news.request.ArticleListRequest;
import app.api.v2.news.request.ArticleRequest;

import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObriZaNewsListResponse;
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObrizaNewsDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsService {
    @POST("GetArticleListData")
    Call<ObriZaNewsListResponse> fetchArticleList(@Body ArticleListRequest request);

    @POST("GetAcricleContentData")
    Call<ObrizaNewsDetailsResponse> fetchArticleContent(@Body ArticleRequest articleRequest);
}
