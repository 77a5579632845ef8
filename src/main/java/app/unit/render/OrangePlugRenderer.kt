/*
 * Renders charging unit rows in white on a vivid orange background. renderUnit clears the second
 * panel and writes the plug count and type line. For each plug it inflates a PlugItemBinding into
 * the inherited plugBinding field, fills it and appends it; setPlugIcon must follow the inflate
 * because it draws into that field. renderSummary keeps the base class look.
 */
package app.unit.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.device.model.ChargingUnit as ChargerUnit
import app.settings2.DeviceSettings
import app.ui.binding.LinearStackBinding
import app.ui.binding.PlugItemBinding
import com.renlario.juicenetenterprise.R

class OrangePlugRenderer(context: Context, userDataRepository: DeviceSettings) :
    PlugRenderer(context, userDataRepository) {
    override fun renderUnit(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        // Needed because the binding is reused on rebinds, and old plug rows would otherwise stay.
        binding.secondPanel.removeAllViews()
        binding.secondText.text =
            unitV2.plugs.size.toString() + " " + unitV2.unitType.name + " " + context.getString(R.string.plugs)
        binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.firstPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.vivid_orange))
        val plugs = unitV2.plugs
        if (!plugs.isNullOrEmpty()) {
            for (plug in plugs) {
                plugBinding = PlugItemBinding.inflate(inflater, null, false)

                plugBinding.type.text = plug.plugType.name
                plugBinding.type.setTextColor(ContextCompat.getColor(context, R.color.white))
                val powerRating = plug.power
                // Only a non-zero rating shows maxPower; for example, 22f reads "22.00" followed
                // by the kW unit and the max power text.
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
            // Skipped when plugs is empty, which leaves the earlier state text in place.
            binding.firstText.text = unitV2.state.getStateName(context)
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.firstText.setBackgroundResource(R.drawable.white_stroke_background)
        }
    }

    /**
     * Adds nothing to the base renderSummary, so the result is a white panel with dark violet
     * text.
     */
    override fun renderSummary(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        super.renderSummary(inflater, unitV2, binding)
    }
}
