/*
 * Holds a named flag with an enabled switch; of the constructor values, only mName and enabled are
 * kept as properties.
 */
package app.vehicle.state

class NamedFlag(val mName: String, mRange: String, id: String, var enabled: Boolean)
