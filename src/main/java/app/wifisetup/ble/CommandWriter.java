package app.wifisetup.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.json.JSONObject;

/* Writes the request in batches followed by a newline and collects the incoming bytes until stopped. */
public final class CommandWriter implements Function<Observable<byte[]>, Observable<JSONObject>> {
    public final GattConnectionHolder connectionHolder;
    public final io.reactivex.subjects.PublishSubject stop;
    public final byte[] request;
    public final UartClient owner;

    public CommandWriter(UartClient uartClient, GattConnectionHolder connectionHolder, byte[] request, io.reactivex.subjects.PublishSubject stop) {
        this.owner = uartClient;
        this.connectionHolder = connectionHolder;
        this.request = request;
        this.stop = stop;
    }

    /**
     * Maps the incoming notification stream to a single parsed response. Nothing is emitted until
     * the merged stream completes.
     */
    @Override
    public final Observable<JSONObject> apply(Observable<byte[]> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RxBleConnection connection = this.connectionHolder.connection;
        // The request goes out in 20-byte batches. The newline write starts 500 ms after the long
        // write completes. ignoreElements keeps write results out of the buffer. takeUntil(stop)
        // ends the stream so collectInto can emit.
        return it.mergeWith(connection.createNewLongWriteBuilder().setCharacteristicUuid(this.owner.writeUuid).setBytes(this.request).setMaxBatchSize(20).setWriteOperationAckStrategy(DelayTransformer.INSTANCE).build().delay(500, TimeUnit.MILLISECONDS).concatWith(connection.writeCharacteristic(this.owner.writeUuid, "\n".getBytes(Charsets.UTF_8))).ignoreElements()).takeUntil(this.stop).collectInto(new ByteArrayOutputStream(), new StreamLineConsumer(this.stop)).map(new ResponseParser(this.owner)).toObservable();
    }
}
