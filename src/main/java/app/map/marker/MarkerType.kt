/*
 * Lists the marker kinds, where only USER carries a fixed drawable, and picks a charger icon for a
 * station from the states of its units. A station with no units gets the off icon.
 */
package app.map.marker

import com.renlario.juicenetenterprise.R
import io.swagger.client.v2.model.StationDetails
import io.swagger.client.v2.model.UnitStateEnum

enum class MarkerType(var icon: Int?) {
    USER(R.drawable.ic_map_user_location),
    STATION(null),
    UNKNOWN(null);


    // A unit in standby wins over plugged or charging units
    fun markerIcon(station: StationDetails): Int {
        if (station.units.any {
                it.state?.unitState == UnitStateEnum.STANDBY
            })
            return R.drawable.ic_map_charger_on
        // A unit whose state is null matches neither check.
        if (station.units.any {
                it.state?.unitState == UnitStateEnum.PLUGGED || it.state?.unitState == UnitStateEnum.CHARGING
            })
            return R.drawable.ic_map_charger_plugged
        return R.drawable.ic_map_charger_off
    }
}
