/*
 * Supplies a VehicleModel2 to Dagger by reading the serialized car model extra from the launch
 * intent of the current AddVehicleDetailsActivity.
 */
package app.ui.listeners

import app.charger.connector.VehicleModel2
import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity
import dagger.internal.Factory
import javax.inject.Provider

class VehicleModelProvider(private val activityProvider: Provider<AddVehicleDetailsActivity>) :
    Factory<VehicleModel2> {

    override fun get(): VehicleModel2 {
        // The extra is read on every call. If it is absent, casting the null result throws.
        return activityProvider.get().intent.getSerializableExtra("EXTRA_CAR_MODEL_KEY") as VehicleModel2
    }
}
