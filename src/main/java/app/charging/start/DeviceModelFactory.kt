/*
 * Dagger factory returning the ChargerSummary serialized under the "DEVICE_MODEL" extra of the
 * start-charging activity's intent; a missing extra makes the non-null cast throw.
 */
package app.charging.start

import app.charger.ChargerSummary
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity
import dagger.internal.Factory
import javax.inject.Provider

class DeviceModelFactory(private val activityProvider: Provider<StartChargingActivity>) : Factory<ChargerSummary> {

    override fun get(): ChargerSummary {
        val activity = activityProvider.get()
        return activity.getIntent().getSerializableExtra("DEVICE_MODEL") as ChargerSummary
    }
}
