/*
 * Drives the charge detail screen while a charger is in SIGN state, following the same hook layout
 * as ActionStatePresenter. It sets the header to the bright orange count color and the charge
 * action message, and turns the listed text and icon views white. It fills a two-column unit grid
 * drawn by OrangePlugRenderer. Buttons are cleared, and a sign button is added only for
 * CASTLES-only units. The overlay hook does nothing, and every view access is null-safe through
 * model.unitSettings.
 */
package app.details.charge

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.charge.unit.ChargeUnitModel
import app.unit.render.OrangePlugRenderer
import app.ui.status.UnitsAdapter
import com.renlario.juicenetenterprise.R
import io.swagger.client.v2.model.PaymentMethod

/**
 * Behavior for Chargers in SIGN state
 */
internal class SignStatePresenter(model: ChargeUnitModel) : StatePresenter(model) {
    override fun setupToolbar() {
        model.callbacks?.setHomeAsUpIndicator(2131230848)
    }

    override fun clearButtons() {
        super.clearButtons()
        val methods = model.unitV2.paymentMethods
        // With CASTLES as the only method, a sign button is added. Any other list, including an
        // empty one, leaves detailLayout empty after the super call. The action state instead
        // falls back to a start charging button.
        if (methods.size == 1 && methods.contains(PaymentMethod.CASTLES)) {
            addSignButton()
        }
    }

    override fun setupRecycler() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        model.unitSettings?.deviceList?.layoutManager = layoutManager
        // Same two-column vertical grid as the action state; only the renderer differs. A fresh
        // adapter replaces any earlier one on each call.
        model.unitSettings?.deviceList?.adapter = UnitsAdapter(model.units, OrangePlugRenderer(model.context, model.userDataRepository), model.listener, model.unitV2.unitId)
    }

    override fun setHeader() {
        model.stateHolder?.onMessage(model.context?.getString(R.string.device_item_charge_action))
        model.stateHolder?.onCountChanged(R.color.bright_orange)
        model.stateHolder?.onProgressChanged(-1)
    }

    override fun tintTitle() {
        model.unitSettings?.energyText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
    }

    override fun tintTexts() {
        // All text views become white. A null view or binding along any chain simply skips that
        // call.
        model.unitSettings?.labelText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.headerBinding?.title?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.headerBinding?.subtitle?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.powerText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.powerText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.valueText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.statusText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.titleText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.footerText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.errorText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.listBinding?.rateTitle?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.listBinding?.rateValue?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
    }

    /**
     * Left empty, so progressContainer keeps whatever visibility it already had; if the action
     * state made it visible, this state does not hide it.
     */
    override fun showOverlay() {
        //N/A
    }

    override fun tintIcons() {
        // Icons use a white color filter, matching the white texts.
        model.unitSettings?.headerBinding?.icon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.actionIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.statusIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.listBinding?.rateIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
    }

}
