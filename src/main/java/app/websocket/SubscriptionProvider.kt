/*
 * Contract for a subscription backend: open or close the connection, subscribe or unsubscribe a
 * collection with a filter value, and send keepalives.
 */
package app.websocket

import app.ws.model.event.ConnectionPolicy
import com.renlario.websocketlib.models.enums.CollectionType

interface SubscriptionProvider {
    fun unsubscribe(collectionType: CollectionType, value: Any?)
    fun connect()
    fun close(closureType: ConnectionPolicy)
    fun subscribe(collectionType: CollectionType, value: Any?)
    fun sendKeepalive()
}
