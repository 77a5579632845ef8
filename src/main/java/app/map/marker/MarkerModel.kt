/*
 * Immutable map marker made of a type, an optional tag and title, and a coordinate pair.
 */
package app.map.marker

import android.util.Pair

data class MarkerModel(
    @JvmField val type: MarkerType,
    @JvmField val tag: String?,
    @JvmField val title: String?,
    @JvmField val coordinates: Pair<Double, Double>
)
