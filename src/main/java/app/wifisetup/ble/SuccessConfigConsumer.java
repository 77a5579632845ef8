/*
 * Typed Consumer for MaxCurrentAmp values: each value goes to onSuccess, the Unit that function
 * returns is dropped, and an exception thrown by onSuccess propagates out of accept.
 */
package app.wifisetup.ble;

/**
 * Forwards every received value, unchanged and unfiltered, to onSuccess.
 */
public final class SuccessConfigConsumer implements io.reactivex.functions.Consumer<MaxCurrentAmp> {
    public final kotlin.jvm.functions.Function1<? super MaxCurrentAmp, kotlin.Unit> onSuccess;

    public SuccessConfigConsumer(kotlin.jvm.functions.Function1<? super MaxCurrentAmp, kotlin.Unit> function1) {
        this.onSuccess = function1;
    }

    @Override
    public final void accept(MaxCurrentAmp obj) {
        kotlin.jvm.functions.Function1 function1 = this.onSuccess;
        function1.invoke(obj);
    }
}
