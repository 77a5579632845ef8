package app.device.model

import c.j.b.d.h_2

/**
 * Its b supplies the map type when toSessionDetails serialises a unit-id map.
 */
internal class SessionUnitMapTypeToken : h_2<Map<*, *>>()
