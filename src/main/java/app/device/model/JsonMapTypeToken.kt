package app.device.model

import com.google.gson.reflect.TypeToken
import com.google.gson.internal.LinkedTreeMap

/**
 * Its type supplies the map type when parseTariffRate serialises a tariff map.
 */
internal class JsonMapTypeToken : TypeToken<LinkedTreeMap<*, *>>()
