package app.history.session

/**
 * Immutable pair of strings, either of which may be null; neither property can be reassigned.
 */
class KeyValuePair(val label: String?, val value: String?)
