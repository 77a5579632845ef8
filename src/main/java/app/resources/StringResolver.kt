package app.resources

import android.content.Context

/**
 * Open so getString can be overridden; lookups go through the held context.
 */
open class StringResolver(val context: Context) {
    /**
     * Resolves a string resource from the Android platform.
     */
    open fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
