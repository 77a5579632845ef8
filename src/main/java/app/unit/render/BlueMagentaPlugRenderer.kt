/*
 * Renders a charging unit row in white on a strong blue-magenta background. renderUnit clears the
 * second panel and writes the plug count and unit type line. For each plug it then inflates a
 * PlugItemBinding into the inherited plugBinding field, before setPlugIcon reads that field.
 * renderSummary keeps the base class styling.
 */
package app.unit.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.settings2.DeviceSettings
import app.ui.binding.LinearStackBinding
import app.device.model.ChargingUnit as ChargerUnit
import app.ui.binding.PlugItemBinding
import com.renlario.juicenetenterprise.R

class BlueMagentaPlugRenderer(context: Context, userDataRepository: DeviceSettings) :
    PlugRenderer(context, userDataRepository) {
    override fun renderUnit(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        // Clears plug rows from an earlier bind of this recycled binding; without this step the
        // rows would pile up on every rebind.
        binding.secondPanel.removeAllViews()
        // For example, 2 plugs on a unit type named AC give "2 AC " followed by the plugs string.
        binding.secondText.text =
            unitV2.plugs.size.toString() + " " + unitV2.unitType.name + " " + context.getString(R.string.plugs)
        binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.firstPanel.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.strong_blue_magenta
            )
        )
        val plugs = unitV2.plugs
        if (!plugs.isNullOrEmpty()) {
            for (plug in plugs) {
                plugBinding = PlugItemBinding.inflate(inflater, null, false)

                plugBinding.type.text = plug.plugType.name
                plugBinding.type.setTextColor(ContextCompat.getColor(context, R.color.white))
                val powerRating = plug.power
                // A rating of exactly 0.0f leaves maxPower as the inflated layout has it.
                // Otherwise, for example, 7.2f gives "7.20 " followed by the kW unit and the max
                // power text, with the decimal separator taken from the default locale.
                if (powerRating != 0.0f) {
                    plugBinding.maxPower.visibility = View.VISIBLE
                    plugBinding.maxPower.text = StringBuilder()
                        .append(String.format("%.2f", powerRating)).append(' ')
                        .append(userDataRepository?.getKwUnit()).append(' ')
                        .append(context.getString(R.string.max_power_text)).toString()
                    plugBinding.maxPower.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                setPlugIcon(plug.plugType)
                plugBinding.icon.setColorFilter(ContextCompat.getColor(context, R.color.white))
                binding.secondPanel.addView(plugBinding.rootView)
            }
            // The state text and its frame are set only when the unit has at least one plug.
            binding.firstText.text = unitV2.state.getStateName(context)
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.firstText.setBackgroundResource(R.drawable.white_stroke_background)
        }
    }

    override fun renderSummary(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        super.renderSummary(inflater, unitV2, binding)
    }
}
