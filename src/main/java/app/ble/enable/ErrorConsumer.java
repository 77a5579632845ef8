/*
 * Rx error handler for the Bluetooth-enable presenter: whatever value arrives, it asks the
 * presenter's attached view, if there is one, to show the Bluetooth-not-enabled error.
 */
package app.ble.enable;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final EnableBtPresenterImpl owner;

    public ErrorConsumer(final EnableBtPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        this.owner.getClass();
        final EnableBtView view = this.owner.view;
        if (view != null) {
            view.showBluetoothNotEnabledError();
        }
    }
}
