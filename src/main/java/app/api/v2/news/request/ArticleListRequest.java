/*
 * Carries the key and paging values of an article list request, which Gson writes under the
 * lowercase names key, pageindex and pagesize.
 */
package app.api.v2.news.request;

import com.google.gson.annotations.SerializedName;

public class ArticleListRequest {

    @SerializedName("key")
    private String key;

    @SerializedName("pageindex")
    private int pageIndex;

    @SerializedName("pagesize")
    private int pageSize;

    public ArticleListRequest(String key, int pageIndex, int pageSize) {
        this.key = key;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
