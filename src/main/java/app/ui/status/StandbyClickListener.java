package app.ui.status;

import android.view.View;

import app.details.di.DeviceDetailsPresenter;
import app.device.model.ChargingUnit;
import app.device.model.UnitState2;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class StandbyClickListener implements View.OnClickListener {
    public final ObjectRef unit;
    public final UnitsAdapter adapter;
    
    public StandbyClickListener(ObjectRef ref, UnitsAdapter unitsAdapter) {
        super();
        this.unit = ref;
        this.adapter = unitsAdapter;
    }
    
    @Override
    public final void onClick(View view) {
        // The unit is read through the ref when the click happens, so it reflects whatever the ref
        // holds then.
        final ChargingUnit chargerUnit = (ChargingUnit) this.unit.element;
        // Units not in Standby ignore the click. A Standby unit redraws the adapter even when no
        // helper is set.
        if (chargerUnit.state == UnitState2.Standby) {
            DeviceDetailsPresenter helper = this.adapter.helper;
            if (helper != null) {
                helper.showError(chargerUnit.unitId);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
