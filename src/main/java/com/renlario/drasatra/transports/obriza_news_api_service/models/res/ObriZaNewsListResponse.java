package com.renlario.drasatra.transports.obriza_news_api_service.models.res;

import c.j.d.t.b;

import java.util.Date;
import java.util.List;

/**
 * Response envelope for the article list. Only data is exposed through a getter.
 */
public class ObriZaNewsListResponse {

    @b("IsSuccess")
    private Boolean isSuccess;

    @b("Message")
    private String message;

    @b("Data")
    private Data data;

    /**
     * Returns the held instance, not a copy.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @b("Count")
        private Integer count;

        @b("ArticleList")
        private List<NewsArticle> articleList;

        /**
         * Returns the held list itself. Callers that modify it change this response.
         */
        public List<NewsArticle> getArticleList() {
            return articleList;
        }

        public static class NewsArticle {
            @b("ArticleId")
            private Integer articleId;

            @b("Title")
            private String title;

            @b("Thumbnail")
            private String thumbnail;

            @b("Link")
            private String link;

            @b("CreateTime")
            private Date createTime;

            public Integer getArticleId() {
                return articleId;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
