package com.renlario.websocketlib.models.enums

/**
 * Reordering constants changes their ordinals; renaming one changes its name() string.
 */
enum class CollectionType {

    /** live unit status/metrics */
    stations,

    /** geographic location info */
    locations,

    /** charging session meta data */
    sessions,

    /** unit for collecting live unit status/metrics in a location */
    stationsReport,

    /** geography live session info in a location */
    locationsReport
}
