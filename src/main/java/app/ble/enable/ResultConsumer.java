package app.ble.enable;

import c.n.a.d0;

public final class ResultConsumer implements i.c.f0.g_2 {
    public final EnableBtPresenterImpl owner;

    public ResultConsumer(final EnableBtPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        final EnableBtPresenterImpl owner = this.owner;
        final d0.a bleClientState = (d0.a)o;
        final EnableBtView view = owner.view;
        // The state value is only cast, not inspected; with no view attached nothing opens.
        if (view != null) {
            view.openBleWifiSetup();
        }
    }
}
