/*
 * Carries the key and article id of an article content request, written as key and articleid.
 */
package app.api.v2.news.request;

import com.google.gson.annotations.SerializedName;

public class ArticleRequest {

    @SerializedName("key")
    private String key;

    @SerializedName("articleid")
    private int articleId;

    public ArticleRequest(String key, int articleId) {
        this.key = key;
        this.articleId = articleId;
    }
}
