// Stand-in for Support of the Zendesk Support SDK (zendesk.support; not available here). There is no
// Zendesk server here, so the providers record locally, in memory, and answer at once on the
// calling thread: an upload of a readable file succeeds with a new token (its attachment URL is the
// file's URI), an unreadable one fails with a reason; a request succeeds and is kept (getAllRequests
// lists them) when it has a description and every attachment token names an upload, else it fails
// with a reason. This lets the feedback job run to its end without a server.
package zendesk.support;

import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private final Map<String, UploadResponse> uploads = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private boolean initialized;

    private final UploadProvider uploadProvider = new UploadProvider() {
        @Override
        public void uploadAttachment(String name, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
            if (file == null || !file.isFile() || !file.canRead()) {
                callback.onError(new ErrorResponseAdapter("Can't read the file " + name));
                return;
            }
            UploadResponse response;
            synchronized (uploads) {
                String token = "upload-" + (uploads.size() + 1);
                response = new UploadResponse(token, new Attachment(file.toURI().toString()));
                uploads.put(token, response);
            }
            callback.onSuccess(response);
        }
    };

    private final RequestProvider requestProvider = new RequestProvider() {
        @Override
        public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
            if (request.description == null || request.description.trim().isEmpty()) {
                callback.onError(new ErrorResponseAdapter("A request needs a description"));
                return;
            }
            Request created;
            synchronized (uploads) {
                for (String token : request.attachments) {
                    if (!uploads.containsKey(token)) {
                        callback.onError(new ErrorResponseAdapter("No upload has the token " + token));
                        return;
                    }
                }
                created = new Request(String.valueOf(requests.size() + 1), request);
                requests.add(created);
            }
            callback.onSuccess(created);
        }

        @Override
        public void getAllRequests(ZendeskCallback<List<Request>> callback) {
            synchronized (uploads) {
                callback.onSuccess(new ArrayList<>(requests));
            }
        }
    };

    private final ProviderStore providerStore = new ProviderStore() {
        @Override
        public UploadProvider uploadProvider() {
            return uploadProvider;
        }

        @Override
        public RequestProvider requestProvider() {
            return requestProvider;
        }
    };

    /** Takes effect only for an initialised Zendesk instance. */
    public void init(Zendesk zendesk) {
        initialized = zendesk.isInitialized();
    }

    /** Null until init has been given an initialised Zendesk instance. */
    public ProviderStore provider() {
        return initialized ? providerStore : null;
    }
}
