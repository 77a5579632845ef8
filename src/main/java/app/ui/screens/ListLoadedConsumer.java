/*
 * Receives the result or the error of the vehicle list load and hands it to the presenter, either
 * as vehicles to publish or as a retry message on the attached view.
 */
package app.ui.screens;

import java.util.Collections;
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
        // The untyped callback values are cast here, so a result that is not a List throws
        // ClassCastException.
        final List list = (List) result;
        final Throwable throwable = (Throwable) error;
        // A null result shows as an empty list; an error offers a retry, as loadVehicles does.
        if (throwable == null) {
            presenter.publishVehicles(list != null ? list : Collections.emptyList());
        } else if (presenter.getView() != null) {
            presenter.getView().showRetry(throwable.getMessage());
        }
    }
}
