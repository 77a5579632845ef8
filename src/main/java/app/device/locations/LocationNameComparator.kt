/*
 * Orders LocationRecord values by lower-cased name through compareValues, so casing is ignored and
 * null names sort first.
 */
package app.device.locations

import java.util.Locale

class LocationNameComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        val firstName = (first as LocationRecord)?.name?.lowercase(Locale.getDefault())
        val secondName: String? = (second as LocationRecord)?.name?.lowercase(Locale.getDefault())
        return compareValues(firstName, secondName)
    }
}
