/*
 * Bundles optional station search criteria: identifiers and names, coordinates with a radius, and
 * enum-based state, type and payment filters. Every field defaults to null, so callers name only
 * the criteria they need, and as a data class instances compare and copy field by field.
 */
package c.a.d.f0.filter

import io.swagger.client.v2.model.PaymentsFilterEnum
import io.swagger.client.v2.model.UnitStateEnum
import io.swagger.client.v2.model.UnitType

data class StationsFilter(
    val after: String? = null,
    val count: Int? = null,
    val format: String? = null,
    val include: List<String>? = null,
    val organization: String? = null,
    val locations: List<String>? = null,
    val id: List<String>? = null,
    val name: String? = null,
    val orderBy: List<String>? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val unitState: List<UnitStateEnum>? = null,
    val unitType: List<UnitType>? = null,
    val payments: List<PaymentsFilterEnum>? = null,
    val publicAccess: List<Boolean>? = null,
    val radius: Int? = null,
)
