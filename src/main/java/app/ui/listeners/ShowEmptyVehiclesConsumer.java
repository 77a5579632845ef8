/*
 * RxJava error consumer that ignores the Throwable it receives. Like the completion action, it
 * shows picker options built from an empty list with the flag true, and skips this when the
 * presenter has no view.
 */
package app.ui.listeners;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ShowEmptyVehiclesConsumer implements Consumer {
    public final VehiclePresenter presenter;

    public ShowEmptyVehiclesConsumer(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        VehicleDetailsView view = presenter.view;
        if (view != null) {
            view.showVehicleModelOptions(presenter.buildPickerItems(new ArrayList<>(), true));
        }
    }
}
