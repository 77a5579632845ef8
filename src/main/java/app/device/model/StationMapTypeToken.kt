package app.device.model

import com.google.gson.reflect.TypeToken

/**
 * Its type supplies the map type when toStationModel serialises a station map.
 */
internal class StationMapTypeToken : TypeToken<Map<*, *>>()
