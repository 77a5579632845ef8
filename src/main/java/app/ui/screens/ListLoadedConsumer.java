package app.ui.screens;

import java.util.List;

import io.reactivex.functions.BiConsumer;

public final class ListLoadedConsumer implements BiConsumer {
    public final VehicleListPresenterImpl presenter;
    
    public ListLoadedConsumer(VehicleListPresenterImpl vehicleListPresenterImpl) {
        super();
        this.presenter = vehicleListPresenterImpl;
    }
    
    @Override
    public final void accept(final Object result, final Object error) {
        final VehicleListPresenterImpl presenter = this.presenter;
        final List list = (List) result;
        final Throwable throwable = (Throwable) error;
        // Errors, null results and empty lists are dropped without any action, so publishVehicles
        // never receives an empty list.
        if (throwable == null && list != null && !list.isEmpty()) {
            presenter.publishVehicles(list);
        }
    }
}
