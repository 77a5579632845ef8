/*
 * Holds the feedback form state: type, description, details, contact name and email, log opt-in
 * and attachments. A new object starts as FEEDBACK with empty texts and logs off, and its name and
 * email are null.
 */
package app.feedback;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackData implements Serializable {
    public ArrayList<AttachedFile> attachments = new ArrayList<>();
    public String description;
    public String details;
    public String email;
    public String name;
    public Boolean sendLogs;
    public FeedbackType type;

    public FeedbackData() {
        this.description = "";
        this.type = FeedbackType.FEEDBACK;
        this.details = "";
        this.sendLogs = Boolean.FALSE;
    }

    /**
     * Returns the live list, so callers change the form's attachments in place.
     */
    public ArrayList<AttachedFile> getAttachmentList() {
        return attachments;
    }

    public FeedbackType getFeedbackType() {
        return type;
    }

    /**
     * The upload token of the log, kept in details: empty while the upload runs.
     */
    public String getLogToken() {
        return details;
    }

    public void setLogToken(String token) {
        details = token;
    }
}
