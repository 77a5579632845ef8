package app.wifisetup.ble;

/**
 * Forwards every received value, unchanged and unfiltered, to $onSuccess.
 */
public final class SuccessConfigConsumer implements i.c.f0.g_2 {
    public final k.q.b.l_2 $onSuccess;

    public SuccessConfigConsumer(k.q.b.l_2 function1) {
        this.$onSuccess = function1;
    }

    @Override
    public final void accept(Object obj) {
        k.q.b.l_2 function1 = this.$onSuccess;
        function1.c(obj);
    }
}
