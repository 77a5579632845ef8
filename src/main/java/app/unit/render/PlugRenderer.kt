/*
 * Base for the renderers that fill a LinearStackBinding for one charging unit. Subclasses supply
 * renderUnit. renderSummary gives a default white panel with dark violet text, and subclasses may
 * override it. Every render pass shares the plugBinding field: each plug is inflated into it,
 * filled in, given an icon by setPlugIcon and appended to the second panel. Because of this,
 * setPlugIcon acts only on the plug inflated most recently.
 */
package app.unit.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.charger.connector.ConnectorType
import app.device.model.ChargingUnit as ChargerUnit
import app.settings2.DeviceSettings
import app.ui.binding.LinearStackBinding
import app.ui.binding.PlugItemBinding
import com.renlario.juicenetenterprise.R

abstract class PlugRenderer(var context: Context, var userDataRepository: DeviceSettings) {
    /**
     * Holds the plug row currently being filled; reading it before the first inflate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var plugBinding: PlugItemBinding

    open fun renderSummary(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        binding.secondPanel.removeAllViews()
        binding.secondText.text =
            unitV2.plugs.size.toString() + " " + unitV2.unitType?.name + " " + context.getString(R.string.plugs)
        binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.dark_violet))
        binding.firstPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        val plugs = unitV2.plugs
        var plugType: ConnectorType?
        if (!plugs.isNullOrEmpty()) {
            for (plug in plugs) {
                // Inflated without a parent, then added by hand to secondPanel.
                plugBinding = PlugItemBinding.inflate(inflater, null, false)
                plugType = plug.plugType
                plugBinding.type.setText(plugType?.name)
                plugBinding.type.setTextColor(ContextCompat.getColor(context, R.color.dark_violet))
                val powerRating = plug.power
                if (powerRating != 0.0f) {
                    plugBinding.maxPower.visibility = View.VISIBLE
                    plugBinding.maxPower.text = StringBuilder()
                        .append(String.format("%.2f", powerRating)).append(' ')
                        .append(userDataRepository?.getKwUnit()).append(' ')
                        .append(context.getString(R.string.max_power_text)).toString()
                    plugBinding.maxPower.setTextColor(ContextCompat.getColor(context, R.color.dark_violet))
                }
                // Must come after the inflate above, since it sets the icon on plugBinding.
                setPlugIcon(plugType)
                plugBinding.icon.setColorFilter(ContextCompat.getColor(context, R.color.dark_violet))
                binding.secondPanel.addView(plugBinding.rootView)
            }
            binding.firstText.text = unitV2.state.getStateName(context)
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.dark_violet))
            binding.firstText.setBackgroundResource(R.drawable.dark_violet_stroke_background)
        }
    }

    /**
     * Falls back to ConnectorType.Unknown for a null type, then picks the icon by the type's
     * ordinal. Reordering ConnectorType's constants therefore changes which icon each type gets.
     * Ordinals 6 and 10 share one icon, and any ordinal above 10 throws
     * NoWhenBranchMatchedException.
     */
    fun setPlugIcon(plugType: ConnectorType?) {
        val type = plugType ?: ConnectorType.Unknown
        // drawable resource ids by connector ordinal
        plugBinding.icon.setImageResource(
            when (type.ordinal) {
                0 -> 2131231605
                1 -> 2131231600
                2 -> 2131231601
                3 -> 2131231596
                4 -> 2131231594
                5 -> 2131231595
                6, 10 -> 2131231597
                7 -> 2131231603
                8 -> 2131231604
                9 -> 2131231602
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    abstract fun renderUnit(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding)


}
