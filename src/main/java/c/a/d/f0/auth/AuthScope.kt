/*
 * Pairs each scope option with its space-separated scope string.
 */
package c.a.d.f0.auth

enum class AuthScope(val scope: String) {
    DEFAULT("offline_access api")
}
