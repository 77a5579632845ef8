// Stand-in for UploadResponse of the Zendesk Support SDK (zendesk.support; not available here): the
// token that names an upload in a request, and the uploaded attachment.
package zendesk.support;

public class UploadResponse {
    private final String token;
    private final Attachment attachment;

    UploadResponse(String token, Attachment attachment) {
        this.token = token;
        this.attachment = attachment;
    }

    public String getToken() {
        return token;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
