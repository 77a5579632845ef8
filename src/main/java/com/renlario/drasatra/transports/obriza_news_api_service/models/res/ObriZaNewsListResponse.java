/*
 * Gson model for a news-list reply: an envelope with a success flag, a message and a Data block
 * that holds a count and the article list. isSuccess, message, count and link are filled by Gson
 * but have no getters here.
 */
package com.renlario.drasatra.transports.obriza_news_api_service.models.res;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ObriZaNewsListResponse {

    @SerializedName("IsSuccess")
    private Boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Count")
        private Integer count;

        @SerializedName("ArticleList")
        private List<NewsArticle> articleList;

        public List<NewsArticle> getArticleList() {
            // Null when the reply has no ArticleList field.
            return articleList;
        }

        public static class NewsArticle {
            @SerializedName("ArticleId")
            private Integer articleId;

            @SerializedName("Title")
            private String title;

            @SerializedName("Thumbnail")
            private String thumbnail;

            @SerializedName("Link")
            private String link;

            /**
             * Gson converts this into a Date, so the JSON value must match the date format of the
             * Gson instance that parses it.
             */
            @SerializedName("CreateTime")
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
