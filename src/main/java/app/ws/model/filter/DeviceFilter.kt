/*
 * Filter body whose stations and includes lists are both required and non-null.
 */
package app.ws.model.filter

import com.google.gson.annotations.SerializedName

data class DeviceFilter (
    @SerializedName("stations") val stations: List<String>,
    @SerializedName("includes") val includes: List<String>,
)
