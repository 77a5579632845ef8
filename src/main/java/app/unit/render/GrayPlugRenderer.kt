/*
 * Renders charging unit rows in two looks. renderUnit uses very dark gray text and dark violet
 * icons on a white smoke background. renderSummary, which UnitsAdapter chooses for the selected
 * unit in Standby, uses white text and icons on dark violet. Both clear the second panel, write
 * the plug count line, then for each plug inflate a PlugItemBinding into the inherited plugBinding
 * field, fill in type, power and icon, and add the row. setPlugIcon must follow each inflate
 * because it draws into plugBinding.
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

class GrayPlugRenderer(context: Context, userDataRepository: DeviceSettings) :
    PlugRenderer(context, userDataRepository) {

    override fun renderUnit(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        // Removes plug rows left from an earlier bind, since the same binding is reused when rows
        // are recycled.
        binding.secondPanel.removeAllViews()
        binding.secondText.text =
            unitV2.plugs.size.toString() + " " + unitV2.unitType.name + " " + context.getString(R.string.plugs)
        binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
        binding.firstPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.white_smoke))
        val plugs = unitV2.plugs
        if (!plugs.isNullOrEmpty()) {
            for (plug in plugs) {
                plugBinding = PlugItemBinding.inflate(inflater, null, false)

                plugBinding.type.text = plug.plugType.name
                plugBinding.type.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                val powerRating = plug.power
                // Zero power skips the maxPower line. A rating of 11f shows "11.00", then the kW
                // unit and the max power text, formatted in the default locale.
                if (powerRating != 0.0f) {
                    plugBinding.maxPower.visibility = View.VISIBLE
                    plugBinding.maxPower.text = StringBuilder()
                        .append(String.format("%.2f", powerRating)).append(' ')
                        .append(userDataRepository?.getKwUnit()).append(' ')
                        .append(context.getString(R.string.max_power_text)).toString()
                    plugBinding.maxPower.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.very_dark_gray
                        )
                    )
                }
                setPlugIcon(plug.plugType)
                // Icons are tinted dark violet here, while the type and power text use very dark
                // gray.
                plugBinding.icon.setColorFilter(ContextCompat.getColor(context, R.color.dark_violet))
                binding.secondPanel.addView(plugBinding.rootView)
            }
            // Runs only for a unit with plugs, so a unit with no plugs keeps the state text from
            // its previous bind.
            binding.firstText.text = unitV2.state.getStateName(context)
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.dark_violet))
            binding.firstText.setBackgroundResource(R.drawable.dark_violet_stroke_background)
        }
    }

    /**
     * Overrides the base summary with inverted colors: white text over a dark violet panel,
     * instead of dark violet over white.
     */
    override fun renderSummary(inflater: LayoutInflater, unitV2: ChargerUnit, binding: LinearStackBinding) {
        binding.secondPanel.removeAllViews()
        binding.secondText.text =
            unitV2.plugs.size.toString() + " " + unitV2.unitType.name + " " + context.getString(R.string.plugs)
        binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.firstPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_violet))
        val plugs = unitV2.plugs
        if (!plugs.isNullOrEmpty()) {
            for (plug in plugs) {
                plugBinding = PlugItemBinding.inflate(inflater, null, false)

                // A null plugType shows no type text, and setPlugIcon below falls back to
                // ConnectorType.Unknown.
                plugBinding.type.text = plug.plugType?.name
                plugBinding.type.setTextColor(ContextCompat.getColor(context, R.color.white))
                val powerRating = plug.power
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
            // As in renderUnit, the state line is written only when there is at least one plug.
            binding.firstText.text = unitV2.state.getStateName(context)
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.firstText.setBackgroundResource(R.drawable.white_stroke_background)
        }
    }
}
