/*
 * Rx Action that calls the onSuccess callback each time it runs and discards the Unit result.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessNotifier implements Action {
    public final Function0<Unit> onSuccess;

    public SuccessNotifier(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        this.onSuccess.invoke();
    }
}
