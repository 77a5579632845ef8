package app.wifisetup.ble;

/**
 * Runs onCompleted each time this action is invoked.
 */
public final class CompleteRunnable implements io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function0 onCompleted;

    public CompleteRunnable(kotlin.jvm.functions.Function0 function0) {
        this.onCompleted = function0;
    }

    @Override
    public final void run() {
        this.onCompleted.invoke();
    }
}
