package app.location.prompt

/**
 * A single-method hook a dialog calls back through, such as FallbackCallback.
 */
interface RetryListener {
    fun onRetry()

    /** Called once a dialog has faded out; listeners that don't track dismissal ignore it. */
    fun onDialogDismissed() {}
}
