package app.ws.model.event

/**
 * How the app closes its web socket: the close code and reason sent to the server. DEFAULT is a
 * normal closure (1000).
 */
enum class ConnectionPolicy(val code: Int, val reason: String) {
    DEFAULT(1000, "Normal closure")
}
