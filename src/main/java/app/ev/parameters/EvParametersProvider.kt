package app.ev.parameters

import com.renlario.juicenetenterprise.charge.charging.models.EvParameters
import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity
import dagger.internal.Factory
import javax.inject.Provider

class EvParametersProvider(private val activityProvider: Provider<EvParametersV2Activity>) :
		Factory<EvParameters> {

	/**
	 * Returns the parameters the activity was started with; without that extra the cast fails.
	 */
	override fun get(): EvParameters {
		val activity = activityProvider.get()
		return activity.intent.getSerializableExtra("EV_PARAMETERS") as EvParameters
	}

}
