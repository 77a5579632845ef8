/*
 * Supplies the injected ChargingSession from the activity intent's serializable "EV_PARAMETERS"
 * extra. The cast throws if that extra is missing or has another type.
 */
package app.ev.parameters

import app.device.state.charging.ChargingSession
import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity
import dagger.internal.Factory
import javax.inject.Provider

class EvParametersProvider(private val activityProvider: Provider<EvParametersV2Activity>) :
		Factory<ChargingSession> {

	override fun get(): ChargingSession {
		val activity = activityProvider.get()
		return activity.intent.getSerializableExtra("EV_PARAMETERS") as ChargingSession
	}

}
