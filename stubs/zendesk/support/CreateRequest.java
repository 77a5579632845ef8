// Stand-in for CreateRequest of the Zendesk Support SDK (zendesk.support; not available here): what
// a new support request carries. Attachments are upload tokens.
package zendesk.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateRequest {
    String subject;
    String description;
    List<String> tags = new ArrayList<>();
    Map<String, String> metadata = new HashMap<>();
    List<CustomField> customFields = new ArrayList<>();
    List<String> attachments = new ArrayList<>();

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
