/*
 * Serializable snapshot of one charging session; @JvmField exposes unitId and status as plain Java
 * fields.
 */
package app.device.model

import java.io.Serializable

class ChargeSession(
    var sessionId: String?,
    @JvmField var unitId: String?,
    var startTime: String?,
    @JvmField var status: ActivationState?,
    var energy: Double?,
    var location: IntegerRange?

) : Serializable
