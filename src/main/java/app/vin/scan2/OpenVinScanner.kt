/*
 * Value holder pairing a Context with two flags; equality compares all three fields.
 */
package app.vin.scan2

import android.content.Context

data class OpenVinScanner(
    val activityContext: Context,
    val fromB2C: Boolean,
    val skipAddLaterFlow: Boolean
)
