package app.device.model

import com.google.gson.reflect.TypeToken

/**
 * Its type supplies the map type when toSessionDetails serialises a unit-id map.
 */
internal class SessionUnitMapTypeToken : TypeToken<Map<*, *>>()
