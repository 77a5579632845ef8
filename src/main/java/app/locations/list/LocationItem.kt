/*
 * Mutable display model for one location row; every field is nullable.
 */
package app.locations.list

class LocationItem(var name: String?,
                   var address: String?,
                   var distance: Double?,
                   var availablePorts: Int?,
                   var totalPorts: Int?)
