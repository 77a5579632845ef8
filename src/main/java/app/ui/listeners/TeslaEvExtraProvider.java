/*
 * Dagger factory that reads the vehicle passed in the AddVehicleDetailsActivity's launch intent as
 * a Serializable extra. It returns null when the extra is absent.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity;

import dagger.internal.Factory;
import app.api.model.TeslaVehicle;
import javax.inject.Provider;

public final class TeslaEvExtraProvider implements Factory {
    public final Provider<AddVehicleDetailsActivity> activityProvider;

    public TeslaEvExtraProvider(Provider<AddVehicleDetailsActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public Object get() {
        Activity activity = activityProvider.get();
        Intent intent = activity.getIntent();
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        return (TeslaVehicle) intent.getSerializableExtra("EXTRA_TESLA_EV_KEY");
    }
}
