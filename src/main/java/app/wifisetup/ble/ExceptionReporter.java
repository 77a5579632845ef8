/*
 * Rx error consumer that passes the whole throwable, not just its message, to onFailed, so the
 * callback can inspect its type and cause.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionReporter implements Consumer<Throwable> {
    public final Function1<? super Throwable, Unit> onFailed;

    public ExceptionReporter(Function1<? super Throwable, Unit> onFailed) {
        this.onFailed = onFailed;
    }

    @Override
    public final void accept(Throwable it) {
        this.onFailed.invoke(it);
    }
}
