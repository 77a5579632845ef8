/*
 * Supplies the ChargingSession for the details screen by casting the activity intent's
 * "SESSION_MODEL" extra; a missing or differently typed extra makes the cast throw.
 */
package app.history.details

import app.history.session2.ChargingSession
import dagger.internal.Factory
import javax.inject.Provider
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity

class SessionModelProvider(private val activityProvider: Provider<HistoryItemDetailsActivity>) : Factory<ChargingSession> {

    override fun get(): ChargingSession {
        val activity: HistoryItemDetailsActivity = activityProvider.get()
        val extra = activity.intent.getSerializableExtra("SESSION_MODEL")
        return extra as ChargingSession
    }
}
