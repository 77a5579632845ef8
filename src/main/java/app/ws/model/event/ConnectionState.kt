/*
 * Lists the four states a connection event can report.
 */
package app.ws.model.event

enum class ConnectionState {
    OPENED,
    MESSAGE_RECEIVED,
    CLOSED,
    FAILED
}
