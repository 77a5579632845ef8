package app.util

/**
 * Runs block only when the receiver is null.
 */
fun <T : Any> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}
