/*
 * Single-method result callback, contravariant in T.
 */
package app.ui.listeners

interface ResultCallback<in T> {
    fun onResult(result: T)
}
