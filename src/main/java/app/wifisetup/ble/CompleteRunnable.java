package app.wifisetup.ble;

/**
 * Runs $onCompleted each time this action is invoked.
 */
public final class CompleteRunnable implements i.c.f0.a {
    public final k.q.b.a $onCompleted;

    public CompleteRunnable(k.q.b.a function0) {
        this.$onCompleted = function0;
    }

    @Override
    public final void run() {
        this.$onCompleted.a();
    }
}
