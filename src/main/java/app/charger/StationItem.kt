package app.charger

import io.swagger.client.v2.model.Station
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializing succeeds only if Station is Serializable too.
 */
class StationItem(var stationId: String, var station: Station) : Serializable {
    /**
     * Both stay null until assigned after construction.
     */
    @JvmField var distance: BigDecimal? = null
    @JvmField var label: String? = null

    /**
     * Energy of the session as the server sends it; null until the mapper sets it.
     */
    @JvmField var energy: BigDecimal? = null
}
