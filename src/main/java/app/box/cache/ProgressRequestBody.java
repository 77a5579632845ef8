package app.box.cache;

import java.io.IOException;
import java.util.logging.Logger;

import app.rewards.signup.ForwardingCallback;

public class ProgressRequestBody extends m.h0 {
    public m.h0 requestBody;
    public ProgressListener progressListener;
    public CountingSink countingSink;

    public ProgressRequestBody(m.h0 requestBody,
                               ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public m.y b() {
        return requestBody.b();
    }

    @Override
    public long a() {
        try {
            return requestBody.a();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void d(n.f_2 sink) throws IOException {
        // A new counting sink per write, so bytesWritten starts again from zero each time the body
        // is written.
        countingSink = new CountingSink(sink);
        // loads okio's helper class before the sink is buffered
        Logger logger = n.n_2.a_4;
        n.s bufferedSink = new n.s(countingSink);
        requestBody.d(bufferedSink);
        // Pushes whatever is still buffered through countingSink before returning.
        bufferedSink.flush();
    }

    public interface ProgressListener {

    }

    public final class CountingSink extends n.i_2 {
        public long bytesWritten = 0;

        public CountingSink(n.x sink) {
            super(sink);
        }

        @Override
        public void J(n.e_2 source, long byteCount) {
            // Counts bytes only after the delegate has accepted them. Percent is written bytes
            // over total length, e.g. 512 of 2048 gives 25. progressListener must be a
            // ForwardingCallback or the cast throws.
            b.J(source, byteCount);
            bytesWritten += byteCount;
            int percent = (int) (bytesWritten * 100F / ProgressRequestBody.this.a());
            ((ForwardingCallback) progressListener).target.onProgress(percent);
        }
    }
}
