// Stand-in for Request of the Zendesk Support SDK (zendesk.support; not available here): a support
// request as the stand-in RequestProvider recorded it.
package zendesk.support;

import java.util.List;

public class Request {
    private final String id;
    private final String subject;
    private final String description;
    private final List<String> tags;
    private final List<CustomField> customFields;

    Request(String id, CreateRequest request) {
        this.id = id;
        this.subject = request.subject;
        this.description = request.description;
        this.tags = request.tags;
        this.customFields = request.customFields;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
