/*
 * Supplies the injected session id from the activity intent's "SESSION_ID" extra. The cast to
 * String throws if that extra is missing.
 */
package app.ev.parameters

import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity
import dagger.internal.Factory
import javax.inject.Provider

class SessionIdProvider(private val activityProvider: Provider<EvParametersV2Activity>) : Factory<String> {

	override fun get(): String {
		val activity = activityProvider.get()
		return activity.intent.getStringExtra("SESSION_ID") as String
	}

}
