/*
 * Lists the charge actions, each paired with the string resource used as its label.
 */
package app.charge.unit.action

import com.renlario.juicenetenterprise.R

enum class ChargeActionType(val label: Int) {
    START_CHARGING(R.string.charge_text),
    STOP_CHARGING(R.string.segmented_control_id_stop_charging_text),
    CASTLES(R.string.use_charger_payment_terminal_to_start_charging)
}
