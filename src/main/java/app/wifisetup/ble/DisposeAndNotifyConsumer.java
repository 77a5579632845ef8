package app.wifisetup.ble;

public final class DisposeAndNotifyConsumer implements i.c.f0.g_2 {
    public final k.q.c.n_2 $disposable;
    public final k.q.b.l_2 $onSuccess;

    public DisposeAndNotifyConsumer(k.q.c.n_2 objectRef, k.q.b.l_2 function1) {
        this.$disposable = objectRef;
        this.$onSuccess = function1;
    }

    @Override
    public final void accept(Object obj) {
        k.q.c.n_2 objectRef = this.$disposable;
        k.q.b.l_2 function1 = this.$onSuccess;
        // Disposes the subscription held in $disposable, if any, before passing the value to
        // $onSuccess.
        i.c.e0.c_2 disposable = (i.c.e0.c_2) objectRef.b;
        if (disposable != null) {
            disposable.dispose();
        }
        function1.c(obj);
    }
}
