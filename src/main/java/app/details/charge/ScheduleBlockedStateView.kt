/*
 * Styles the same charge-details screen when a unit is outside its schedule: a dark violet title,
 * very dark gray texts and icons, a hidden progress container, an outside-of-schedule header and a
 * two-column grid drawn with GrayPlugRenderer. It overrides the same StatePresenter hooks as
 * AvailableStateView and reads the shared ChargeUnitModel. A null part of the model turns the
 * matching steps into no-ops.
 */
package app.details.charge

import android.view.View
import app.charge.unit.ChargeUnitModel
import app.ui.status.UnitsAdapter
import app.unit.render.GrayPlugRenderer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renlario.juicenetenterprise.R
import io.swagger.client.v2.model.PaymentMethod

class ScheduleBlockedStateView(stateModel: ChargeUnitModel) : StatePresenter(stateModel) {
    override fun setupToolbar() {
        model.callbacks?.let { callbacks ->
            callbacks.setHomeAsUpIndicator(R.drawable.ic_schedule_disconnected)
        }
    }

    override fun clearButtons() {
        // Unlike the available state, there is no else branch. After the base clearing, any other
        // payment list adds no button here, including an empty list or [CASTLES, another method].
        super.clearButtons()
        // A unit that accepts only Castles payment gets the sign button
        if (model.unitV2.paymentMethods.size == 1 &&
            model.unitV2.paymentMethods.contains(PaymentMethod.CASTLES)
        ) {
            addSignButton()
        }
    }

    override fun tintTitle() {
        model.unitSettings?.energyText?.setTextColor(ContextCompat.getColor(model.context, R.color.dark_violet))
    }

    override fun tintIcons() {
        // The rate icon under listBinding is not touched in this state, so it keeps whatever
        // filter was last applied to it.
        model.unitSettings?.headerBinding?.icon?.setColorFilter(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.actionIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.statusIcon?.setColorFilter(ContextCompat.getColor(model.context, R.color.very_dark_gray))
    }

    override fun showOverlay() {
        // GONE takes the container out of the layout as well as out of sight.
        model.unitSettings?.progressContainer?.setVisibility(View.GONE)
    }

    override fun tintTexts() {
        // The rate title and value under listBinding are not recoloured here, so they keep their
        // previous colours.
        model.unitSettings?.labelText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.headerBinding?.title?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.headerBinding?.subtitle?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.powerText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.powerText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.valueText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.statusText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.titleText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.footerText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
        model.unitSettings?.errorText?.setTextColor(ContextCompat.getColor(model.context, R.color.very_dark_gray))
    }

    override fun setHeader() {
        // The outside-of-schedule message, a white colour resource and a dark violet colour
        // resource go to the state holder. If stateHolder is null, nothing is sent.
        model.stateHolder?.onMessage(model.context.getString(R.string.outside_of_the_schedule))
        model.stateHolder?.onCountChanged(R.color.white)
        model.stateHolder?.onProgressChanged(R.color.dark_violet)
    }

    override fun setupRecycler() {
        val spanCount = 2
        // The grid matches the available state: two vertical spans, with a fresh manager and
        // adapter on every call.
        val layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        model.unitSettings?.deviceList?.setLayoutManager(layoutManager)
        // The only difference from the available grid is the GrayPlugRenderer. The adapter still
        // gets the model's units, listener and this unit's id.
        model.unitSettings?.deviceList?.let { deviceList ->
            val unitsAdapter = UnitsAdapter(
                model.units,
                GrayPlugRenderer(model.context, model.userDataRepository),
                model.listener,
                model.unitV2.unitId
            )
            deviceList.setAdapter(unitsAdapter)
        }
    }
}
