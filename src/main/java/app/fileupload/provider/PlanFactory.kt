/*
 * Wraps a charge session in a ChargingSession or returns null: when any price code is present, the
 * cost must be null or zero; otherwise it needs a non-negative cost and a currency symbol.
 */
package app.fileupload.provider

import app.account.ChargeSession
import app.history.session2.ChargingSession

open class PlanFactory {
    fun createPlanIfEligible(userSession: ChargeSession): ChargingSession? {
        val cost = userSession.cost
        val isPriceFree = userSession.price?.code?.lowercase()?.contains("free")
        val usesCurrency = userSession.price?.symbol

        val eligible =
            if (isPriceFree != null) {
                cost == null || cost == 0.0
            } else {
                cost != null && cost >= 0 && usesCurrency != null
            }

        return if (eligible) ChargingSession(userSession) else null
    }
}
