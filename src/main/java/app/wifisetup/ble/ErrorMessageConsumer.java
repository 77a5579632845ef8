package app.wifisetup.ble;

public final class ErrorMessageConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 onFailed;

    public ErrorMessageConsumer(kotlin.jvm.functions.Function1 function1) {
        this.onFailed = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Passes only the error's localized message, possibly null, to onFailed.
        Throwable th = (Throwable) obj;
        this.onFailed.invoke(th.getLocalizedMessage());
    }
}
