/*
 * Holds two boolean flags, both false unless set.
 */
package app.config

data class Configuration(val fromB2C: Boolean = false, val skipAddLaterFlow: Boolean = false)
