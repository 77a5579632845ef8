/*
 * Click handler that moves the presenter of a vehicle widget to the next vehicle in its list,
 * storing the new position in selectedIndex and asking the presenter to select that vehicle.
 */
package app.charging.session.vehicle;

import android.view.View;

import com.renlario.juicenetenterprise.charge.charging.v2.select_vehicle_widget.SelectVehicleWidget;

public final class NextVehicleListener implements View.OnClickListener {
    public final SelectVehicleWidget widget;

    public NextVehicleListener(final SelectVehicleWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(final View view) {
        ChargingInfoPresenter presenter = (ChargingInfoPresenter) widget.getMPresenter();
        // wrap around to the first vehicle after the last one
        int index = (presenter.selectedIndex + 1) % presenter.vehicles.size();
        presenter.selectVehicle(index);
        presenter.selectedIndex = index;
        presenter.selectVehicle(index);
    }
}
