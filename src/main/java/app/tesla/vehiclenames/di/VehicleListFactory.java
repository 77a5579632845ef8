/*
 * Dagger factory that reads the vehicle list from the activity's launch intent, under
 * EXTRA_CODE_VEHICLES, each time get() is called.
 */
package app.tesla.vehiclenames.di;

import android.content.Intent;

import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.TeslaVehicleNamesActivity;

import dagger.internal.Factory;

import app.api.model.TeslaVehicle;

import javax.inject.Provider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleListFactory implements Factory {
    public final Provider<TeslaVehicleNamesActivity> activityProvider;

    public VehicleListFactory(Provider<TeslaVehicleNamesActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        TeslaVehicleNamesActivity activity = this.activityProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");

        Intent intent = activity.getIntent();
        List<TeslaVehicle> teslaVehicleList = null;
        // Yields null, not an empty list, when the intent is missing, the extra is absent, or the
        // extra is not an ArrayList. For example, a LinkedList extra is not used.
        Serializable serializableExtra = intent == null ? null : intent.getSerializableExtra("EXTRA_CODE_VEHICLES");
        if (serializableExtra != null && serializableExtra instanceof ArrayList) {
            teslaVehicleList = (List<TeslaVehicle>) serializableExtra;
        }
        return teslaVehicleList;
    }
}
