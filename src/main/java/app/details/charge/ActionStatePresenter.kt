/*
 * Drives the charge detail screen while a charger is in ACTION state, as one concrete
 * StatePresenter. It paints the header with the dark violet count color and the available charger
 * title, and turns every listed text and icon view white. It shows the units in a two-column grid
 * drawn by BlueMagentaPlugRenderer, and makes the progress container visible. Buttons are rebuilt
 * by clearing the detail layout and then adding a sign button or a start charging button,
 * depending on the unit's payment methods. All view access goes through model.unitSettings with
 * null-safe calls, so missing views are skipped.
 */
package app.details.charge

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.charge.unit.ChargeUnitModel
import app.unit.render.BlueMagentaPlugRenderer
import app.ui.status.UnitsAdapter
import com.renlario.juicenetenterprise.R
import io.swagger.client.v2.model.PaymentMethod

/**
 * Behavior for Chargers in ACTION state
 */
internal class ActionStatePresenter(model: ChargeUnitModel) : StatePresenter(model) {
    override fun setupToolbar() {
        // Passes the same fixed value as SignStatePresenter, so the up indicator stays the same
        // between the two states.
        model.callbacks?.setHomeAsUpIndicator(2131230848)
    }

    override fun clearButtons() {
        // Must run first: super empties detailLayout, so the button added below is the only one;
        // without it, each call would append another button.
        super.clearButtons()
        val methods = model.unitV2.paymentMethods
        // A sign button appears only when CASTLES is the sole method. [CASTLES] has size 1 and
        // matches; [CASTLES, another] has size 2, and an empty list fails the size check, so both
        // of those get the start charging button.
        if (methods.size == 1 && methods.contains(PaymentMethod.CASTLES)) {
            addSignButton()
        } else {
            addActionButton()
        }
    }

    override fun setupRecycler() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        model.unitSettings?.deviceList?.layoutManager = layoutManager
        // A new adapter is built on every call and replaces any earlier one. It takes the current
        // model.units, the renderer and this unit's id.
        model.unitSettings?.deviceList?.adapter = UnitsAdapter(model.units, BlueMagentaPlugRenderer(model.context, model.userDataRepository), model.listener, model.unitV2.unitId)
    }

    override fun setHeader() {
        model.stateHolder?.onCountChanged(R.color.dark_violet)
        model.stateHolder?.onMessage(model.context.getString(R.string.available_charger_title))
        model.stateHolder?.onProgressChanged(-1)
    }

    override fun tintTitle() {
        model.unitSettings?.energyText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
    }

    override fun tintTexts() {
        // Every text view becomes white. Each lookup is null-safe, so views absent from
        // unitSettings are skipped without error.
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

    override fun showOverlay() {
        // Only this state shows the progress container, and nothing in this class hides it again.
        model.unitSettings?.progressContainer?.setVisibility(View.VISIBLE)
    }

    override fun tintIcons() {
        model.unitSettings?.headerBinding?.icon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.actionIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.statusIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.listBinding?.rateIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
    }

}
