/*
 * Supplies the latest charger status to the label formatters; may return null.
 */
package app.core

import app.box.cache.ChargerStatus

interface StatusProvider {
     fun getStatus(): ChargerStatus?
}
