/*
 * Labels for how the wait screen gets updates: socket or polling.
 */
package app.charge.wait.state

enum class ConnectionMode (val state: String) {
    POLLING("Polling"),
    WS_CONNECTION("WebSocket Connection");
}
