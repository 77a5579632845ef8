/*
 * Pairs a widget model with one WidgetType, whose three string resources give its title, subtitle
 * and info text. Types with no title or info point at the empty_string resource instead of null,
 * so every field holds a resource id.
 */
package app.vellenia.model

import com.renlario.juicenetenterprise.R

data class VelleniaWidgetModel(val type: WidgetType) {

    enum class WidgetType(val title: Int, val subtitle: Int, val info: Int) {
        B2B_SIGN_IN(
                R.string.label_enterprise_and_public_chargers,
                R.string.label_b2b_sign_in,
                R.string.empty_string
        ),
        B2C_SIGN_IN(
                R.string.label_home_chargers,
                R.string.label_b2c_sign_in,
                R.string.info_b2c_sign_in
        ),
        B2C_SIGN_OUT(
                R.string.empty_string,
                R.string.label_b2c_sign_out,
                R.string.empty_string
        )
    }

}
