/*
 * Click handler that moves the presenter of a vehicle widget to the previous vehicle in its list,
 * storing the new position in selectedIndex and selecting it.
 */
package app.charging.session.vehicle;

import android.view.View;

import com.renlario.juicenetenterprise.charge.charging.v2.select_vehicle_widget.SelectVehicleWidget;

public final class PreviousVehicleListener implements View.OnClickListener {
    public final SelectVehicleWidget widget;

    public PreviousVehicleListener(final SelectVehicleWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(final View view) {
        ChargingInfoPresenter presenter = (ChargingInfoPresenter) widget.getMPresenter();
        int previous = presenter.selectedIndex - 1;
        // wrap around to the last vehicle when stepping back from the first one
        int index = (presenter.vehicles.size() + previous) % presenter.vehicles.size();
        presenter.selectVehicle(index);
        presenter.selectedIndex = index;
        presenter.selectVehicle(index);
    }
}
