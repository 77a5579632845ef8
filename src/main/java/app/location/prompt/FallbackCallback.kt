/*
 * Sends a dialog retry to the fragment's onLocationUnavailable fallback.
 */
package app.location.prompt

class FallbackCallback(private val fragment: LocationPermissionFragment) :
    RetryListener {
    override fun onRetry() {
        fragment.onLocationUnavailable()
    }
}
