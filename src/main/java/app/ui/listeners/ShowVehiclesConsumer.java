/*
 * RxJava consumer that turns a list of stored model entities into models and builds picker items
 * from them with the flag set to false. The empty-list handlers in this package pass true instead.
 * The items are shown only when the presenter's view is attached.
 */
package app.ui.listeners;

import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ShowVehiclesConsumer implements Consumer {
    public final VehiclePresenter presenter;

    public ShowVehiclesConsumer(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        VehicleDetailsView view = presenter.view;
        if (view != null) {
            view.showVehicleModelOptions(presenter.buildPickerItems(VehicleModelEntity.Companion.toModels(list), false));
        }
    }
}
