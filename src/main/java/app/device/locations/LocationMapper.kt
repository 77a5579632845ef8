/*
 * Converts generated API location models into app records. toAddress and toAvailabilityRules
 * flatten nested optional fields, toLocation builds one LocationRecord with unit counts, and
 * parseLocations and getSortedLocations walk a whole LocationsList response. Both list functions
 * turn a NullPointerException, raised by the Guava null checks or by the !! on items, into
 * IllegalServerResponseException. A per-item IllegalServerResponseException is printed and that
 * item is skipped. parseLocations keeps every valid item and fills its availability through
 * toStations. getSortedLocations keeps only top-level items and returns those without a distance
 * first, ordered by name, then the rest ordered by distance.
 */
package app.device.locations

import app.api.model.LocationsList
import app.device.AddressLocation
import app.device.model.CurrentType
import app.device.model.PowerTotals
import app.device.model.RecordDetails
import app.device.model.toStations
import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException
import com.google.common.base.Preconditions
import io.swagger.client.v2.model.AvailabilityConfigurationRule
import io.swagger.client.v2.model.LocationDetails
import io.swagger.client.v2.model.LocationInfo

/**
 * Every field is read with safe calls, so a null receiver or a missing address or coordinates
 * yields an AddressLocation holding nulls rather than an error.
 */
fun LocationInfo?.toAddress(): AddressLocation = AddressLocation(this?.address?.street,
    this?.address?.city,
    this?.address?.state,
    this?.coordinates?.latitude,
    this?.coordinates?.longitude)

/**
 * A null list gives an empty ArrayList; otherwise each rule becomes one RecordDetails, in input
 * order.
 */
fun List<AvailabilityConfigurationRule>?.toAvailabilityRules(): ArrayList<RecordDetails> = ArrayList<RecordDetails>().apply {
    this@toAvailabilityRules?.forEach() {
        // A unit type ordinal other than 0 or 1 throws NoWhenBranchMatchedException, which ends
        // the whole conversion rather than skipping that rule.
        add(RecordDetails(
            // unit type ordinals: 0 is AC, 1 is DC
            when (it.unitType.ordinal) {
                0 -> CurrentType.AC
                1 -> CurrentType.DC
                else -> throw NoWhenBranchMatchedException()
            },
            it.title,
            it.subtitle,
            it.note,
            it.url, it.isEnabled
        ))
    }
}

@Throws(IllegalServerResponseException::class)
fun LocationsList.parseLocations(): ArrayList<LocationRecord> =
    run {
        val records = ArrayList<LocationRecord>()
        try {
            // checkNotNull throws NullPointerException carrying the message, and the outer catch
            // wraps it into IllegalServerResponseException.
            Preconditions.checkNotNull(this, "LocationList object is missed in LocationList response")
            Preconditions.checkNotNull(items, "LocationList items object is missed in LocationList response")
            for (details in items!!) {
                Preconditions.checkNotNull(details, "LocationDetails object is missed in LocationList response")
                // A failure in one item is printed and skipped, so the remaining items are still
                // returned.
                try {
                    val rec = details.toLocation()
                    // availability is assigned after construction because the LocationRecord
                    // constructor starts it as an empty list.
                    rec.availability = toStations(details)
                    records.add(rec)
                } catch (e: IllegalServerResponseException) {
                    e.printStackTrace()
                }
            }
            records
        } catch (e: NullPointerException) {
            throw IllegalServerResponseException(e)
        }
    }

@Throws(IllegalServerResponseException::class)
fun LocationDetails.toLocation(): LocationRecord =
    try {
        // id, location and location.address are required, while name, distance and the station
        // counts may be missing.
        Preconditions.checkNotNull(id, "Locationid is missed in LocationList response")
        Preconditions.checkNotNull(location, "LocationInfo object is missed in LocationList response")
        Preconditions.checkNotNull(location.address,
            "Location address object is missed in LocationList response")
        // Missing unit counts default to 0, so PowerTotals.total can sum them; for example total
        // 4, available 2, charging 1 and offline null give 4, 2, 1, 0.
        LocationRecord(this.id,
            this.name,
            this.location.toAddress(),
            this.location?.distance?.toDouble(),
            PowerTotals(
            this.stations?.report?.units?.total?.toInt() ?: 0,
            this.stations?.report?.units?.available ?: 0,
            this.stations?.report?.units?.charging ?: 0,
            this.stations?.report?.units?.offline ?: 0))

    } catch (e: NullPointerException) {
        // A NullPointerException from the checks above, or from any later dereference, is rethrown
        // as the response exception.
        throw IllegalServerResponseException(e)
    }

@Throws(IllegalServerResponseException::class)
fun LocationsList.getSortedLocations(): List<LocationRecord> {

    val records = ArrayList<LocationRecord>()
    try {
        Preconditions.checkNotNull(this, "LocationList object is missed in LocationList response")
        Preconditions.checkNotNull(items, "LocationList items object is missed in LocationList response")

        // Unlike parseLocations, this loop does not fill availability, so the returned records
        // keep their empty charger lists.
        for (details in items!!) {
            Preconditions.checkNotNull(details, "LocationDetails object is missed in LocationList response")
            try {
                // Only entries whose parent is their organization (top-level locations) are kept.
                if (details.parent == details.organization) records.add(details.toLocation())
            } catch (e: IllegalServerResponseException) {
                e.printStackTrace()
            }
        }

    } catch (e: NullPointerException) {
        throw IllegalServerResponseException(e)
    }
    // Splitting the results by whether a distance is known
    val namesList = ArrayList<LocationRecord>()
    val coordinatesList = ArrayList<LocationRecord>()
    val resultList = ArrayList<LocationRecord>()
    for (location in records) {
        // A null distance puts the record in namesList, which is emitted before every record that
        // has a distance.
        if (location.distance == null) {
            namesList.add(location)
        } else {
            coordinatesList.add(location)
        }
    }

    // sorting by stationName
    if (namesList.size > 1) {
        // Names compare case-insensitively in the default locale, and compareValues places a null
        // name before any non-null name.
        namesList.sortWith(LocationNameComparator<Any?>())
    }
    // sorting by distance
    coordinatesList.sortWith(compareBy<LocationRecord>({ it.distance }, { it.name }))
    // Distance ties are broken by name, so distances 2.0 "B", 1.5 "C" and 2.0 "A" become C, A, B;
    // these follow all records without a distance.
    resultList.addAll(namesList)
    resultList.addAll(coordinatesList)
    return resultList
}
