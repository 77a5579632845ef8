package app.wifisetup.ble;

public final class ErrorMessageForwarder implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 onFailed;

    public ErrorMessageForwarder(kotlin.jvm.functions.Function1 function1) {
        this.onFailed = function1;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.onFailed;
        // Hands only the error's localized message to onFailed; that message may be null.
        Throwable th = (Throwable) obj;
        function1.invoke(th.getLocalizedMessage());
    }
}
