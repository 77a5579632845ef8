/*
 * RxJava completion action for the presenter. When run, it shows vehicle model options built from
 * an empty list with the flag set to true. It does nothing if the presenter's view is null, for
 * example once the view has detached.
 */
package app.ui.listeners;

import io.reactivex.functions.Action;

import java.util.ArrayList;

public final class ShowEmptyVehiclesAction implements Action {
    public final VehiclePresenter presenter;

    public ShowEmptyVehiclesAction(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public final void run() {
        VehicleDetailsView view = presenter.view;
        if (view != null) {
            view.showVehicleModelOptions(presenter.buildPickerItems(new ArrayList<>(), true));
        }
    }
}
