/*
 * Maps the delivery name "Send email" to its display string resource.
 */
package app.notifications.events

import com.renlario.juicenetenterprise.R

enum class EmailEvent(val value: String, val strRes: Int) {
    SEND_EMAIL("Send email", R.string.send_email);

    companion object

}
