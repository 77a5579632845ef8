package app.map.marker

import android.util.Pair

/**
 * Holds one map marker; tag and title may be null.
 */
data class MarkerModel(
    val type: MarkerType,
    val tag: String?,
    val title: String?,
    val coordinates: Pair<Double, Double>
)
