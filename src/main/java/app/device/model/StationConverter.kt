/*
 * Converts API response models for stations, locations, units, tariffs and sessions into the app's
 * device-side models. toStation and toStations build chargers from station details. toUnits builds
 * each station's units and plugs, including per-plug session data. toSessionDetails maps a session
 * record. Several API fields may arrive as an id string, a typed object or a Gson map; a map is
 * written back to JSON with Gson and parsed into the target class. Preconditions.checkNotNull
 * throws NullPointerException for missing required fields, and that exception is rethrown as
 * IllegalServerResponseException.
 */
@file:JvmName("StationConverter")

package app.device.model

import app.api.model.Location2
import app.api.model.Organization
import app.api.model.SessionDetails
import app.api.model.SessionUnit
import app.api.model.User
import app.charger.Charger
import app.charger.ChargerSummary
import app.charger.Price
import app.charger.connector.VehicleConverter
import app.device.locations.LocationAvailability
import app.device.locations.toAddress
import app.device.locations.toAvailabilityRules
import app.account.ChargeSession as DeviceSession
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException
import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import io.swagger.client.v2.model.LocationDetails
import io.swagger.client.v2.model.SessionState
import io.swagger.client.v2.model.Station
import io.swagger.client.v2.model.StationDetails
import io.swagger.client.v2.model.Tariff
import io.swagger.client.v2.model.UnitStateEnum
import io.swagger.client.v2.model.UnitType
import java.util.Date

/**
 * Any NullPointerException inside the try, from a failed check or from a dereference, becomes
 * IllegalServerResponseException. An IllegalServerResponseException thrown by toUnits passes
 * through unwrapped.
 */
@Throws(IllegalServerResponseException::class)
fun toStation(stationDetails: StationDetails): ChargerSummary {
    val station = ChargerSummary()
    try {
        Preconditions.checkNotNull(stationDetails, "stationDetails object is missed in LocationList response")
        Preconditions.checkNotNull(stationDetails.id, "station id is missed in LocationList response")
        Preconditions.checkNotNull(stationDetails.location, "LocationInfo object is missed in LocationList response")
        Preconditions.checkNotNull(stationDetails.location.address, "Location address object is missed in LocationList response")
        station.id = stationDetails.id
        station.serialNumber = stationDetails.serialNumber
        station.name2 = stationDetails.name
        station.meter = LocationAvailability(
            stationDetails.location.toAddress(),
            stationDetails.location.rules.toAvailabilityRules()
        )
        station.outlets = toUnits(stationDetails)
    } catch (npe: NullPointerException) {
        throw IllegalServerResponseException(npe)
    }
    return station
}

/**
 * Failed checks here and on each station's own id are caught only by the outer catch, so one null
 * station or missing id aborts the whole list. An IllegalServerResponseException from toUnits
 * drops only that station.
 */
@Throws(IllegalServerResponseException::class)
fun toStations(locationDetails: LocationDetails): ArrayList<Charger> {
    val chargerList = ArrayList<Charger>()
    try {
        Preconditions.checkNotNull(locationDetails, "LocationDetails object is missed in LocationList response")
        Preconditions.checkNotNull(locationDetails.stations, "stations list is missed in LocationList response")
        Preconditions.checkNotNull(locationDetails.stations.items, "stations list is missed in LocationList response")
        // The non-null assertion cannot fail here, because the check above has already thrown for
        // a null list.
        for (stationDetails in locationDetails.stations.items!!) {
            try {
                Preconditions.checkNotNull(stationDetails, "StationDetails object is missed in LocationList response")
                Preconditions.checkNotNull(stationDetails.id, "Station id is missed in LocationList response")
                val charger = Charger()
                charger.id = stationDetails.id
                charger.serialNumber = stationDetails.serialNumber
                charger.name2 = stationDetails.name
                charger.outlets = toUnits(stationDetails)
                // Every charger gets the address and availability rules of the shared location,
                // not a per-station location.
                charger.meter = LocationAvailability(
                    locationDetails.location.toAddress(),
                    locationDetails.location.rules.toAvailabilityRules()
                )
                chargerList.add(charger)
            } catch (e: IllegalServerResponseException) {
                e.printStackTrace()
            }
        }
    } catch (npe: NullPointerException) {
        throw IllegalServerResponseException(npe)
    }
    return chargerList
}

/**
 * Only the first range's rules are read. An energy rule fills total, a time rule fills rate and a
 * flat rule fills energy, and a later rule of the same type overwrites an earlier one. For
 * example, rules energy 0.30 and time 1.5 give total 0.30 and rate 1.5, with energy left unset.
 * Returns null when there is no tariff or its range list is empty.
 */
fun toTariffRate(tariff: Tariff?): Price? {
    if (tariff != null && tariff.ranges != null && tariff.ranges.isNotEmpty()) {
        val rate = Price()
        rate.symbol = NewsFragmentUtils.getCurrencySymbol(tariff.currency)
        for (rule in tariff.ranges?.get(0)?.rules ?: listOf()) {
            if (rule.type.equals("energy")) {
                rate.total = rule.price.toDouble()
            }
            if (rule.type.equals("time")) {
                rate.rate = rule.price.toDouble()
            }
            if (rule.type.equals("flat")) {
                rate.energy = rule.price.toDouble()
            }
        }
        return rate
    }
    return null
}

/**
 * A string is treated as a tariff code, and only code is set on the result. A null or any other
 * type gives null.
 */
fun parseTariffRate(o: Any?): Price? {
    if (o is String) {
        val tariff = Price()
        tariff.code = o
        return tariff
    }
    if (o is Tariff) {
        return toTariffRate(o)
    }
    if (o is LinkedTreeMap<*, *>) {
        val gson = Gson()
        // The map is serialised back to JSON so Gson can rebuild it as a typed Tariff.
        val temp = gson.toJson(o, JsonMapTypeToken().type)
        val tariff = gson.fromJson(temp, Tariff::class.java) as Tariff
        return toTariffRate(tariff)
    }
    return null
}

fun toChargerType(unitType: UnitType): app.device.model.CurrentType {
    return when(unitType) {
        UnitType.DC -> app.device.model.CurrentType.DC
        UnitType.AC -> app.device.model.CurrentType.AC
    }
}

/**
 * A null station or units list throws. A unit with no plugs list also throws, which discards every
 * unit built so far.
 */
@Throws(IllegalServerResponseException::class)
fun toUnits(stationDetails: StationDetails): ArrayList<ChargingUnit> {
    val units = ArrayList<ChargingUnit>()
    try {
        Preconditions.checkNotNull(stationDetails, "StationDetails object is missed in LocationList response")
        Preconditions.checkNotNull(stationDetails.units, "Units object is missed in LocationList response")
    } catch (npe: NullPointerException) {
        throw IllegalServerResponseException(npe)
    }

    for (unit in stationDetails.units) {
        var powerDouble: Double?
        val power = unit.state?.power;
        // Power is divided by 1000, so 7400 becomes 7.4. A missing state or power leaves the value
        // null.
        powerDouble = power?.let { it.toDouble() / 1000 }
        val unitId = unit.id
        val unitSerial = unit.serialNumber
        // Each unit takes the station's name, so all units of one station share it.
        val unitName = stationDetails.name
        val plugCount = unit.type
        val unitChargerType: app.device.model.CurrentType = toChargerType(plugCount)
        var unitPlugs: ArrayList<Plug> = arrayListOf()
        try {
            Preconditions.checkNotNull(unit, "unit object is missed in LocationList response")
            Preconditions.checkNotNull(unit.plugs, "plugs list is missed in LocationList response")
        } catch (npe: NullPointerException) {
            throw IllegalServerResponseException(npe)
        }
        for (plug in unit.plugs) {
            val plugId = plug.plugId
            val available = plug.available
            val amperage = plug.state?.amperage
            // Each measurement is null when the plug has no state or lacks that value.
            val measurements = PlugState2(
                    amperage?.toFloat(),
                    plug.state?.voltage?.toFloat(),
                    plug.state?.batterySoc?.toDouble(),
                    plug.state?.batteryCapacity?.toInt(),
                    plug.state?.remainingChargeTimeSeconds,
                    plug.state?.power?.toDouble())
            val sessionDetails = plug.session
            val userId = sessionDetails?.userId

            // Stays empty when there is no session, no user, or a user value of an unhandled type.
            var resolvedUserId:String = ""

            // The user may arrive as an id, a User object or a raw JSON map
            when (userId) {
            null -> {

            }

            is User -> resolvedUserId = userId.id
                is String -> resolvedUserId = userId
            is LinkedTreeMap<*, *> -> {
                val gson = Gson()
                // The same map round-trip as in parseTariffRate, here producing a User.
                val temp = gson.toJson(userId, LinkedMapTypeToken().type)
                val userModel = gson.fromJson(temp, User::class.java)
                resolvedUserId = userModel.id
            }
            }



            // A ChargeSession is built even when the plug has no session. Its fields are then null
            // and its state is INACTIVE, because any state other than ACTIVE maps to INACTIVE.
            val chargeSession = ChargeSession(sessionDetails?.sessionId,
                    resolvedUserId,
                    sessionDetails?.startTime,
                    if (sessionDetails?.state == SessionState.ACTIVE) ActivationState.ACTIVE else ActivationState.INACTIVE,
                    sessionDetails?.energy?.toDouble(),
                    IntegerRange(
                            sessionDetails?.constraints?.energyAtPlugin?.toInt(),
                            sessionDetails?.constraints?.energyToAdd?.toInt())
            )
            val powerLimitMin = plug.descriptor?.min
            val powerLimitMax = plug.descriptor?.max
            // The current limit comes from the unit's configuration, so every plug of the unit
            // gets the same value.
            val currentLimitMax = unit.configuration?.amperage?.max

            val plugType = VehicleConverter.getInstance().toConnector(plug.plugType)
            val unitPlug = Plug(plugId, available, measurements, chargeSession, powerLimitMin, powerLimitMax, currentLimitMax?.toFloat(), plugType)
            unitPlugs.add(unitPlug)
        }
        // A missing state, or any unit state not listed here, maps to Error.
        val unitState = unit.state?.unitState?.run {
            when (this) {
                UnitStateEnum.UNAVAILABLE -> UnitState2.Unavailable
                UnitStateEnum.PLUGGED -> UnitState2.Plugged
                UnitStateEnum.CHARGING -> UnitState2.Charging
                UnitStateEnum.STANDBY -> UnitState2.Standby
                else -> UnitState2.Error
            }
        } ?: UnitState2.Error
        var rate:Price? = null
        // Without a non-empty range list on the actual tariff, the unit keeps a null rate.
        if (unit?.payments?.actualTariff?.ranges?.isNotEmpty() == true) {
            rate = toTariffRate(unit.payments.actualTariff)
        }
        // Payment methods default to an empty list when absent.
        val temp = ChargingUnit(unitId, unitSerial, unitName, unitChargerType, unitPlugs, unitState, rate, unit.payments?.methods ?: listOf(), powerDouble)
        units.add(temp)
    }
    return units
}

/**
 * Station, unit id and organization may each be a string, a typed object or a map, and each is
 * normalised before use. Start and end times are set after the try, so their absence causes no
 * error.
 */
@Throws(IllegalServerResponseException::class)
fun toSessionDetails(model: SessionDetails): DeviceSession {
    val session = DeviceSession()
    try {
        Preconditions.checkNotNull(model.station, "Station field is missed in DeviceSessionDetails response")
        // Payment and amount are dereferenced directly, so a missing payment surfaces as
        // IllegalServerResponseException.
        session.cost = model.payment.amount.toDouble()
        // For a string station, the session id is that string itself.
        session.sessionId = model.station?.let { toStationModel(it)?.id }
        // A string station is used as is. Otherwise the parsed station's serial number is used,
        // and a null serial or an unsupported station type throws and is wrapped.
        session.idTag = Preconditions.checkNotNull(if (model.station is String) model.station as String else toStationModel(model.station)!!.serialNumber, "Physical Id field is missed in DeviceSessionDetails response")
        session.completed = model.state == SessionState.ACTIVE
        session.energy = Preconditions.checkNotNull(model.energy.toDouble(), "KWh field is missed in DeviceSessionDetails response")
        session.stopReason = model.id
        session.authToken = toStationModel(model.station)?.name
        // An unsupported unit id type gives a null plugState.
        session.plugState = model.unitId?.let {
            val plugId = when (it) {
                is String -> SessionUnit().apply { id = it }
                is SessionUnit -> it
                is Map<*, *> -> Gson().fromJson(Gson().toJson(it, SessionUnitMapTypeToken().type), SessionUnit::class.java)
                else -> null
            }
            plugId?.id
        }
        // For a plain string, only the organization's id is set, so the name read below comes from
        // Organization's default.
        session.reason = model.organization?.let {
            val organization = when (it) {
                is String -> Organization().apply { id = it }
                is Organization -> it
                is Map<*, *> -> Gson().fromJson(Gson().toJson(it, OrganizationMapTypeToken().type), Organization::class.java)
                else -> null
            }
            organization?.name
        }
        session.price = parseTariffRate(model.payment?.tariff);

        if (model.port != null) {
            session.port = toSessionUser(model.port)
        }
    } catch (npe: NullPointerException) {
        throw IllegalServerResponseException(npe)
    }

    // toEpochSecond times 1000 gives milliseconds for Date, and any fraction of a second is
    // dropped.
    if (null != model.startPoint && null != model.startPoint.time) session.startTime = Date(model.startPoint.time.toEpochSecond() * 1000)

    if (null != model.endPoint && null != model.endPoint.time ) session.endTime = Date(model.endPoint.time.toEpochSecond() * 1000)

    session.meterStart = model.meterStart;
    session.meterStop = model.meterStop;
    return session
}

/**
 * A string becomes a Location2 holding only that id, and a Location2 is returned unchanged. A map
 * is rebuilt through JSON, and anything else gives null.
 */
fun toSessionUser(o: Any?): Location2? {
     if (o is String) {
        val port = Location2()
        port.id = o;
        return port;
    }
    if (o is Location2) {
        return o;
    }
    if (o is Map<*, *>) {
        val gson = Gson();
        // An anonymous TypeToken here plays the same role as the named token classes.
        val temp = gson.toJson(o, object : TypeToken<Map<*, *>>() {}.type)
        val port = gson.fromJson(temp, Location2::class.java)
        return port;
    }
    return null;
}

/**
 * Any other type gives null, which toSessionDetails turns into an exception when it needs the
 * serial number.
 */
fun toStationModel(station: Any): Station? {
    return when (station) {
        is Station -> station
        is String -> Station().apply { id = station }
        is Map<*, *> -> Gson().fromJson(Gson().toJson(station, StationMapTypeToken().type), Station::class.java)
        else -> null
    }
}
