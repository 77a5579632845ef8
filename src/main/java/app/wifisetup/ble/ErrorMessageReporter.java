/*
 * Forwards the localized message of each error to onFailed and drops the throwable.
 * getLocalizedMessage can return null, so the callback must accept null.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageReporter implements Consumer<Throwable> {
    public final Function1<? super String, Unit> onFailed;

    public ErrorMessageReporter(Function1<? super String, Unit> onFailed) {
        this.onFailed = onFailed;
    }

    @Override
    public final void accept(Throwable it) {
        this.onFailed.invoke(it.getLocalizedMessage());
    }
}
