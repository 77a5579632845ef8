package com.renlario.juicenetenterprise.location.details

/**
 * It declares no members, so it behaves exactly like LocationDetailsActivity under its own class.
 */
class LocationDetailsV2Activity : LocationDetailsActivity() {

}
