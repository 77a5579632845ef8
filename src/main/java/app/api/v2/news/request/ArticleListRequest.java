package app.api.v2.news.request;

import c.j.d.t.b;

public class ArticleListRequest {

    @b("key")
    private String key;

    @b("pageindex")
    private int pageIndex;

    @b("pagesize")
    private int pageSize;

    /**
     * Page index and size are stored as given, with no range checks.
     */
    public ArticleListRequest(String key, int pageIndex, int pageSize) {
        this.key = key;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
