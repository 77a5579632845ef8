/*
 * Maps exact server notification names for three events to localized string resources, which
 * NotificationsAdapter uses for row titles.
 */
package app.notifications.events

import com.renlario.juicenetenterprise.R

enum class NotificationEvent(val value: String, val strRes: Int) {
    CHARGING_START("Charging start", R.string.charging_start),
    CHARGING_STOP("Charging stop", R.string.charging_stop),
    RECEIPT_IS_READY("Receipt Is Ready", R.string.receipt_is_ready);

    companion object
}
