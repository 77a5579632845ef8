package c.a.d.n0.p.entity

import app.charger.connector.ConnectorType
import app.charger.connector.Location2 as Location
import app.charger.connector.VehicleConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.api.model.VehicleModelImages
import io.swagger.client.v2.model.PlugType
import java.lang.reflect.Type

/**
 * Converts vehicle values to and from their JSON representation.
 */
class VehicleJsonMapper {

    /**
     * Convert json plug into [Location] object.
     */
    fun fromJsonPlug(plug: String?): Location? {
        if (plug == null) {
            return null
        }
        // Get plug types mapping.
        val convertor = VehicleConverter.getInstance()
        // The plug JSON holds a VehicleModelImages object, which the converter turns into a
        // Location.
        val plugImage: VehicleModelImages? = Gson().fromJson(plug, VehicleModelImages::class.java)

        return convertor.toLocation(plugImage)
    }

    /**
     * Convert JSON plug type list into mapped list of plug types.
     */
    fun fromJsonPlugList(plugList: String?): List<ConnectorType>? {
        if (plugList == null) {
            return null
        }
        // Type for plug types.
        val type: Type = PlugTypeListToken().type
        // Get plug types mapping.
        val convertor = VehicleConverter.getInstance()
        // Gson needs the token's generic type to build PlugType elements. A raw ArrayList class
        // would give untyped maps instead.
        val plugTypes: List<PlugType> = Gson().fromJson<ArrayList<PlugType>>(plugList, type)

        return convertor.toConnectors(plugTypes)
    }

    /**
     * Convert location image set into JSON string representation.
     */
    fun toJsonPlug(location: Location?): String? {
        if (location == null) {
            return null
        }
        // Missing values fall back to the name.
        val plugImage = VehicleModelImages().apply {
            charging = location.address ?: location.name
            defaultImage = location.name
            disconnect = location.city ?: location.name
            error = location.region ?: location.name
            plugged = location.postalCode ?: location.name
            standby = location.country ?: location.name
        }
        return Gson().toJson(plugImage)
    }

    /**
     * Json Plug Type list of mapped types into Json.
     */
    fun toJsonPlugList(plugTypes: List<ConnectorType>?): String? {
        if (plugTypes == null) {
            return null
        }
        val convertor = VehicleConverter.getInstance()
        // Connector types are mapped back to PlugType first, which is the shape fromJsonPlugList
        // reads.
        return Gson().toJson(convertor.toPlugTypes(plugTypes))
    }

    /**
     * This subclass keeps ArrayList<PlugType?> as a generic type that Gson can read at runtime.
     */
    class PlugTypeListToken : TypeToken<ArrayList<PlugType?>?>()
}
