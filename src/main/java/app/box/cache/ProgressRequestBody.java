/*
 * Wraps another request body, passing its content type and length through, and counts bytes as the
 * wrapped body writes so it can report upload progress as a percentage. writeTo routes output
 * through a CountingSink that updates the count on every write. The listener must be a
 * ForwardingCallback, whose target receives the percentages.
 */
package app.box.cache;

import java.io.IOException;

import app.rewards.signup.ForwardingCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    public RequestBody requestBody;
    public ProgressListener progressListener;
    public CountingSink countingSink;

    public ProgressRequestBody(RequestBody requestBody,
                               ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() {
        // An IOException becomes -1, which the counting sink reads as an unknown length and stops
        // reporting.
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counter is made per write call, so a repeated write starts again from zero.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the buffered bytes through the counting sink before writeTo returns.
        bufferedSink.flush();
    }

    public interface ProgressListener {

    }

    public final class CountingSink extends ForwardingSink {
        public long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            long totalLength = ProgressRequestBody.this.contentLength();
            if (totalLength < 0) {
                return;
            }
            // E.g. 512 of 2048 bytes gives 25.
            int percent = (int) (bytesWritten * 100F / totalLength);
            ((ForwardingCallback) progressListener).target.onProgress(percent);
        }
    }
}
