/*
 * Reports one thing: whether a session counts as active.
 */
package app.tesla.login

interface TeslaSessionState {
    fun isActive(): Boolean
}
