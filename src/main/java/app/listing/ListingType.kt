/*
 * Names two listing kinds: a units list and a locations list.
 */
package app.listing

enum class ListingType {
    UNITS_LIST,
    LOCATIONS_LIST
}
