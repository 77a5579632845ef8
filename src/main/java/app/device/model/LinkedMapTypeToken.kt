package app.device.model

import com.google.gson.reflect.TypeToken
import com.google.gson.internal.LinkedTreeMap

/**
 * Its type supplies the map type when toUnits serialises a raw user map.
 */
internal class LinkedMapTypeToken : TypeToken<LinkedTreeMap<*, *>>()
