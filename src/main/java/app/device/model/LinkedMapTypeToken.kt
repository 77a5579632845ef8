package app.device.model

import c.j.b.d.h_2
import com.google.gson.internal.LinkedTreeMap

/**
 * Its b supplies the map type when toUnits serialises a raw user map.
 */
internal class LinkedMapTypeToken : h_2<LinkedTreeMap<*, *>>()
