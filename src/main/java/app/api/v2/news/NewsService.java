package app.api.v2.news;

import app.api.v2.news.request.ArticleListRequest;
import app.api.v2.news.request.ArticleRequest;

import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObriZaNewsListResponse;
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObrizaNewsDetailsResponse;

import p.a0.o_2;
import p.d_2;

public interface NewsService {
    /**
     * Endpoint names are sent exactly as written, so each must match the server's name character
     * for character.
     */
    @o_2("GetArticleListData")
    d_2<ObriZaNewsListResponse> fetchArticleList(@p.a0.a ArticleListRequest request);

    @o_2("GetAcricleContentData")
    d_2<ObrizaNewsDetailsResponse> fetchArticleContent(@p.a0.a ArticleRequest articleRequest);
}
