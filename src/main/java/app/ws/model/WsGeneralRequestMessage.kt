/*
 * Describes one request sent over the socket, and the annotations fix its camelCase JSON keys.
 * Every field except commandType is nullable and defaults to null, so a default Gson, which skips
 * null fields, leaves unset fields out of the JSON.
 */
package app.ws.model

import com.renlario.websocketlib.models.enums.CollectionType
import com.renlario.websocketlib.models.enums.RequestCommandType
import com.google.gson.annotations.SerializedName

data class WsGeneralRequestMessage (
    @SerializedName("commandType")
    val commandType: RequestCommandType,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,

    @SerializedName("subscriptionIds")
    val subscriptionIds: List<String>? = null,

    @SerializedName("collection")
    val collection: CollectionType? = null,

    @SerializedName("filter")
    val filter: Any? = null,

    @SerializedName("include")
    val include: List<String>? = null,

    @SerializedName("fetch")
    val fetch: Boolean? = null

    )
