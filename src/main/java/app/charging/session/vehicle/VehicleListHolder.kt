/*
 * Bundles a list of vehicles with a callback that receives an Int.
 */
package app.charging.session.vehicle

import app.vehicle.state.NamedFlag

class VehicleListHolder(val vehicles: List<NamedFlag>, val vehicleWasChanged:(Int) -> Unit)
