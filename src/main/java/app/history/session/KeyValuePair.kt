package app.history.session

/**
 * Immutable pair of non-null strings; neither property can be reassigned.
 */
class KeyValuePair(val label: String, val value: String)
