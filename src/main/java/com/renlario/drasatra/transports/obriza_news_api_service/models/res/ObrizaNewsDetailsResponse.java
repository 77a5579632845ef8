/*
 * Gson model for one article's details, using the same IsSuccess/Message/Data envelope; of Data,
 * only the article content has a getter.
 */
package com.renlario.drasatra.transports.obriza_news_api_service.models.res;

import com.google.gson.annotations.SerializedName;

public class ObrizaNewsDetailsResponse {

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

        @SerializedName("ArticleMainId")
        private Integer articleMainId;

        @SerializedName("ArticleId")
        private Integer articleId;

        @SerializedName("ArticleContent")
        private String articleContent;

        /**
         * Null when the reply has no ArticleContent field.
         */
        public String getArticleContent() {
            return articleContent;
        }

    }
}
