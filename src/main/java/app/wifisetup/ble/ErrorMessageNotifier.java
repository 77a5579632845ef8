package app.wifisetup.ble;

public final class ErrorMessageNotifier implements i.c.f0.g_2 {
    public final k.q.b.l_2 $onFailed;

    public ErrorMessageNotifier(k.q.b.l_2 function1) {
        this.$onFailed = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Hands only the error's localized message to $onFailed; that message may be null.
        k.q.b.l_2 function1 = this.$onFailed;
        Throwable th = (Throwable) obj;
        function1.c(th.getLocalizedMessage());
    }
}
