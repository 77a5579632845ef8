package app.ui.status;

import android.view.View;

import app.details.di.DeviceDetailsPresenter;
import app.device.model.ChargingUnit;
import app.device.model.UnitState2;

public final class StandbyClickListener implements View.OnClickListener {
    public final ChargingUnit unit;
    public final UnitsAdapter adapter;
    
    public StandbyClickListener(ChargingUnit ref, UnitsAdapter unitsAdapter) {
        super();
        this.unit = ref;
        this.adapter = unitsAdapter;
    }
    
    @Override
    public final void onClick(View view) {
        // The unit is the one the row was bound to.
        final ChargingUnit chargerUnit = this.unit;
        // Units not in Standby ignore the click. A Standby unit redraws the adapter even when no
        // presenter is set.
        if (chargerUnit.state == UnitState2.Standby) {
            DeviceDetailsPresenter presenter = this.adapter.getPresenter();
            if (presenter != null) {
                presenter.showError(chargerUnit.unitId);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
