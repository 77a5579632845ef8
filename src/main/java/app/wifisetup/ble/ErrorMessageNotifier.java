package app.wifisetup.ble;

public final class ErrorMessageNotifier implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 onFailed;

    public ErrorMessageNotifier(kotlin.jvm.functions.Function1 function1) {
        this.onFailed = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Hands only the error's localized message to onFailed; that message may be null.
        kotlin.jvm.functions.Function1 function1 = this.onFailed;
        Throwable th = (Throwable) obj;
        function1.invoke(th.getLocalizedMessage());
    }
}
