package app.device.model

import c.j.b.d.h_2

/**
 * Its b supplies the map type when toStationModel serialises a station map.
 */
internal class StationMapTypeToken : h_2<Map<*, *>>()
