/*
 * Adapts a no-argument Kotlin callback to an Rx Action: each run invokes onSuccess and discards
 * its return value.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class CompletionSuccessRunnable implements Action {
    public final Function0 onSuccess;

    public CompletionSuccessRunnable(Function0 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        this.onSuccess.invoke();
    }
}
