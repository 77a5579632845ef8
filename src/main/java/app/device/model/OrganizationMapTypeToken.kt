package app.device.model

import com.google.gson.reflect.TypeToken

/**
 * Its type supplies the map type when toSessionDetails serialises an organization map.
 */
class OrganizationMapTypeToken : TypeToken<Map<*, *>>()
