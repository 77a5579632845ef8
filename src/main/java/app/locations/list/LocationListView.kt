/*
 * Lists what the presenter and its load callback may ask of the location list screen: item
 * updates, loading and error feedback, and navigation.
 */
package app.locations.list

import app.device.locations.LocationRecord
import mvp.base.BaseView

interface LocationListView : BaseView {
    fun setLocations(locationListVM: List<LocationItem>)
    fun openVinScanner(fromB2c: Boolean, skipAddLaterFlow: Boolean)
    fun hideRefreshing()
    fun showLocations(locationsListVM: List<LocationItem>)
    fun showLoading()
    fun showLoadError()
    fun openLocationDetailsV2(locationDetails: List<LocationRecord>)
    fun openLocationDetails(locationDetails: ListItem)
}
