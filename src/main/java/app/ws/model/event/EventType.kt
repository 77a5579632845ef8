package app.ws.model.event

/**
 * Names are lower camel case because fromName compares them case-sensitively with the eventType
 * string.
 */
enum class EventType {
    subscribed,
    keepAlive,
    unsubscribed,
    collectionChanged,
    itemChanged,
    itemAdded,
    itemRemoved,
    itemFetched;

    companion object {
        // Returns the event type whose name matches, or null when none does
        fun fromName(name: String): EventType? = values().firstOrNull { it.name == name }
    }
}
