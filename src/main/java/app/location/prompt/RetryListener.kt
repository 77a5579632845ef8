package app.location.prompt

/**
 * A single-method hook a dialog calls back through, such as FallbackCallback.
 */
interface RetryListener {
    fun onRetry()
}
