package app.location

object DefaultLocation {
    /**
     * First is latitude, second longitude, both in decimal degrees.
     */
    val defaultLocation = Pair(37.7749, -122.4194)  // Default GPS coordinates San Francisco
}
