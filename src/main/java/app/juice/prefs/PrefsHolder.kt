/*
 * Holds the push token in one process-wide mutable field, null until assigned.
 */
package app.juice.prefs

object PrefsHolder {

    @JvmField
    var pushToken: String? = null
}
