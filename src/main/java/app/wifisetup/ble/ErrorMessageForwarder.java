package app.wifisetup.ble;

public final class ErrorMessageForwarder implements i.c.f0.g_2 {
    public final k.q.b.l_2 $onFailed;

    public ErrorMessageForwarder(k.q.b.l_2 function1) {
        this.$onFailed = function1;
    }

    @Override
    public final void accept(Object obj) {
        k.q.b.l_2 function1 = this.$onFailed;
        // Hands only the error's localized message to $onFailed; that message may be null.
        Throwable th = (Throwable) obj;
        function1.c(th.getLocalizedMessage());
    }
}
