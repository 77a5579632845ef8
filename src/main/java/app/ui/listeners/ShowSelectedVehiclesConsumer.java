/*
 * RxJava consumer for a list of stored model entities. It converts them to models, reduces them
 * with the presenter's distinctChargeRates, and shows the result as model names. It does nothing
 * when the presenter has no attached view.
 */
package app.ui.listeners;

import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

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
            view.showModelNames(presenter.distinctChargeRates(VehicleModelEntity.Companion.toModels(list)));
        }
    }
}
