/*
 * Adapts an untyped no-argument Kotlin callback to an Rx Action. run invokes it and ignores any
 * return value.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class SuccessNotifierAction implements Action {
    public final Function0 onSuccess;

    public SuccessNotifierAction(Function0 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        this.onSuccess.invoke();
    }
}
