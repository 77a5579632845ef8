package app.device.model

import c.j.b.d.h_2

/**
 * Its b supplies the map type when toSessionDetails serialises an organization map.
 */
class OrganizationMapTypeToken : h_2<Map<*, *>>()
