package app.wifisetup.ble;

public final class ErrorMessageConsumer implements i.c.f0.g_2 {
    public final k.q.b.l_2 $onFailed;

    public ErrorMessageConsumer(k.q.b.l_2 function1) {
        this.$onFailed = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Passes only the error's localized message, possibly null, to $onFailed.
        Throwable th = (Throwable) obj;
        this.$onFailed.c(th.getLocalizedMessage());
    }
}
