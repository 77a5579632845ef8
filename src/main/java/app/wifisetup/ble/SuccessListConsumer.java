/*
 * Untyped Consumer that hands each value straight to onSuccess, with no cast or null check; the
 * function's return value is discarded.
 */
package app.wifisetup.ble;

/**
 * Forwards every received value, unchanged and unfiltered, to onSuccess.
 */
public final class SuccessListConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 onSuccess;

    public SuccessListConsumer(kotlin.jvm.functions.Function1 function1) {
        this.onSuccess = function1;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.onSuccess;
        function1.invoke(obj);
    }
}
