// Stand-in for UploadProvider of the Zendesk Support SDK (zendesk.support; not available here).
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.io.File;

public interface UploadProvider {

    void uploadAttachment(String name, File file, String mimeType, ZendeskCallback<UploadResponse> callback);
}
