/*
 * Serialises a general request message to JSON, stamping it with the token and subscription id
 * fixed at construction and always setting fetch to true. Each call builds a fresh default Gson.
 */
package app.ws.message

import app.ws.model.WsGeneralRequestMessage
import com.renlario.websocketlib.models.enums.CollectionType
import com.renlario.websocketlib.models.enums.RequestCommandType
import com.google.gson.Gson

class RequestBuilder(val token: String, val subscriptionId: String) {

    fun buildRequest(
        commandType: RequestCommandType,
        collection: CollectionType,
        filters: Any?
    ): String {
        return Gson().toJson(
            WsGeneralRequestMessage(
                commandType = commandType,
                token = token,
                subscriptionId = subscriptionId,
                collection = collection,
                filter = filters,
                fetch = true,
            )
        )
    }
}
