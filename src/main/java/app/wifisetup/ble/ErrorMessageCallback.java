/*
 * Rx error consumer that passes only the throwable's localized message to onFailed. That message
 * can be null when the throwable carries none.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageCallback implements Consumer<Throwable> {
    public final Function1<? super String, Unit> onFailed;

    public ErrorMessageCallback(Function1<? super String, Unit> onFailed) {
        this.onFailed = onFailed;
    }

    @Override
    public final void accept(Throwable it) {
        this.onFailed.invoke(it.getLocalizedMessage());
    }
}
