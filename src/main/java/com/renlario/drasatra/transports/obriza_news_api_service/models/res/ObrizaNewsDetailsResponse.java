package com.renlario.drasatra.transports.obriza_news_api_service.models.res;

import c.j.d.t.b;

/**
 * Response envelope for one article. Only the article content is exposed through a getter.
 */
public class ObrizaNewsDetailsResponse {

    @b("IsSuccess")
    private Boolean isSuccess;

    @b("Message")
    private String message;

    @b("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @b("ArticleMainId")
        private Integer articleMainId;

        @b("ArticleId")
        private Integer articleId;

        @b("ArticleContent")
        private String articleContent;

        public String getArticleContent() {
            return articleContent;
        }

    }
}
