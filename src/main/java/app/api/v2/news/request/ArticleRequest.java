package app.api.v2.news.request;

import c.j.d.t.b;

public class ArticleRequest {

    @b("key")
    private String key;

    @b("articleid")
    private int articleId;

    /**
     * Both values are fixed at construction. There are no getters.
     */
    public ArticleRequest(String key, int articleId) {
        this.key = key;
        this.articleId = articleId;
    }
}
