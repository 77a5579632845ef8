package com.renlario.websocketlib.models.enums

/**
 * Information for requesting data and changing setting
 */
enum class RequestCommandType {

    /**
     * Request to subscribe for channel
     */
    subscribe,

    /**
     * Request to keep connection alive
     */
    keepalive,

    /**
     * Request to unsubscribe from channel
     */
    unsubscribe,

    /**
     * Request to authorize connection
     */
    auth
}
