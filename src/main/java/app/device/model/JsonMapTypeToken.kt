package app.device.model

import c.j.b.d.h_2
import com.google.gson.internal.LinkedTreeMap

/**
 * Its b supplies the map type when parseTariffRate serialises a tariff map.
 */
internal class JsonMapTypeToken : h_2<LinkedTreeMap<*, *>>()
