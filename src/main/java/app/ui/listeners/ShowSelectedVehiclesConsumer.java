package app.ui.listeners;

import app.core.main.data.vehicle.mapper.VehicleModelMapper;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Shows model names through showModelNames, not the picker; nothing happens while the view is
 * null.
 */
public final class ShowSelectedVehiclesConsumer implements Consumer {
    public final VehiclePresenter presenter;

    public ShowSelectedVehiclesConsumer(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        VehicleDetailsView view = presenter.view;
        if (view != null) {
            view.showModelNames(presenter.buildModelNames(VehicleModelMapper.map(list)));
        }
    }
}
