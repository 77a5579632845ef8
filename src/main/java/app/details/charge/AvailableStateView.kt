/*
 * Styles the charge-details screen for a unit in the available state: white texts and icons, a
 * visible progress container, a violet header and a two-column unit grid drawn with
 * BlueMagentaPlugRenderer. Each override fills one StatePresenter hook and reads everything from
 * the shared ChargeUnitModel, so the views it changes are those held in model.unitSettings when
 * the hook runs. When unitSettings, stateHolder or callbacks is null, the matching hook skips
 * those views without failing.
 */
package app.details.charge

import android.view.View
import app.charge.unit.ChargeUnitModel
import app.ui.status.UnitsAdapter
import app.unit.render.BlueMagentaPlugRenderer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renlario.juicenetenterprise.R
import io.swagger.client.v2.model.PaymentMethod

class AvailableStateView(stateModel: ChargeUnitModel) : StatePresenter(stateModel) {
    override fun setupToolbar() {
        model.callbacks?.let { callbacks ->
            callbacks.setHomeAsUpIndicator(R.drawable.ic_available_plug)
        }
    }

    /**
     * The base clearing runs first, then exactly one button is added. The first branch needs both
     * checks to hold. A list of [CASTLES, another method] has size 2 and gets the action button.
     * An empty list also gets the action button.
     */
    override fun clearButtons() {
        super.clearButtons()
        // A unit that accepts only Castles payment gets the sign button
        when {
            model.unitV2.paymentMethods.size == 1 &&
                    model.unitV2.paymentMethods.contains(PaymentMethod.CASTLES) ->
                addSignButton()
            else -> addActionButton()
        }
    }

    override fun tintTitle() {
        model.unitSettings?.energyText?.setTextColor(ContextCompat.getColor(model.context, R.color.white))
    }

    override fun tintIcons() {
        // Every icon gets the same white filter. A null unitSettings skips all four lines, while a
        // null listBinding skips only the rate icon.
        model.unitSettings?.headerBinding?.icon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.actionIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.statusIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
        model.unitSettings?.listBinding?.rateIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.white))
    }

    override fun showOverlay() {
        // The progress container is made visible in this state, whereas the schedule-blocked state
        // sets the same container to GONE.
        model.unitSettings?.progressContainer?.setVisibility(View.VISIBLE)
    }

    override fun tintTexts() {
        // All label and value texts are set to white. The rate title and value sit under
        // listBinding, so only those two are skipped when that binding is null.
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

    override fun setHeader() {
        // A colour resource, the available-charger title string and -1 go to the state holder. If
        // stateHolder is null, none of the three calls runs.
        model.stateHolder?.onCountChanged(R.color.dark_violet)
        model.stateHolder?.onMessage(model.context.getString(R.string.available_charger_title))
        model.stateHolder?.onProgressChanged(-1)
    }

    override fun setupRecycler() {
        val spanCount = 2
        // Two spans laid out vertically give a two-column grid whose items may differ in height.
        // Each call builds a new manager and adapter, replacing whatever the list held before.
        val layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        model.unitSettings?.deviceList?.setLayoutManager(layoutManager)
        // The adapter gets the model's unit list, a BlueMagentaPlugRenderer, the model's listener
        // and this unit's id.
        model.unitSettings?.deviceList?.let { deviceList ->
            val unitsAdapter = UnitsAdapter(
                model.units,
                BlueMagentaPlugRenderer(model.context, model.userDataRepository),
                model.listener,
                model.unitV2.unitId
            )
            deviceList.setAdapter(unitsAdapter)
        }
    }
}
