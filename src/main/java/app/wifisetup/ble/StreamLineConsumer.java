package app.wifisetup.ble;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Appends packets to the stream until a packet that is exactly one newline completes stop.
 */
public final class StreamLineConsumer implements io.reactivex.functions.BiConsumer {
    public final io.reactivex.subjects.PublishSubject stop;

    public StreamLineConsumer(io.reactivex.subjects.PublishSubject stop) {
        this.stop = stop;
    }

    @Override
    public final void accept(Object buffer, Object packet) throws IOException {
        io.reactivex.subjects.PublishSubject stop = this.stop;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) buffer;
        byte[] bArr = (byte[]) packet;
        // A lone newline packet ends the stream; anything else is collected.
        if (new String(bArr, kotlin.text.Charsets.UTF_8).equals("\n")) {
            stop.onComplete();
        } else {
            // The newline packet itself is never written.
            byteArrayOutputStream.write(bArr);
            byteArrayOutputStream.toString();
        }
    }
}
