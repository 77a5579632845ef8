// Stand-in for Attachment of the Zendesk Support SDK (zendesk.support; not available here).
package zendesk.support;

public class Attachment {
    private final String url;

    Attachment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
