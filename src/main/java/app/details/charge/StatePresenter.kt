/*
 * Forms the shared base for per-state presenters that style a ChargeUnitModel's detail screen.
 * Subclasses fill the abstract hooks and rebuild buttons through clearButtons and the two add
 * helpers. These helpers append to model.unitSettings' detail layout.
 */
package app.details.charge

import android.view.LayoutInflater
import android.widget.Button
import app.charge.unit.ChargeUnitModel
import app.charge.unit.action.ChargeActionType
import com.renlario.juicenetenterprise.R

/**
 * Defines behavior for a ChargeUnitModel's button state
 */
abstract class StatePresenter(@JvmField var model: ChargeUnitModel) {
    abstract fun setupToolbar()
    abstract fun setupRecycler()
    abstract fun setHeader()
    abstract fun tintTexts()
    abstract fun showOverlay()
    abstract fun tintIcons()
    abstract fun tintTitle()
    /**
     * Empties detailLayout. Overrides call this before adding their own button.
     */
    open fun clearButtons() {
        model.unitSettings?.detailLayout?.removeAllViews()
    }

    fun addSignButton() {
        // Inflated with no parent, so root layout params from the XML are ignored and addView
        // applies detailLayout's defaults. No click listener is attached.
        val button = LayoutInflater.from(model.unitSettings?.rootLayout?.context).inflate(R.layout.sign_button, null, false) as Button
        button.setText(ChargeActionType.CASTLES.label)
        model.unitSettings?.detailLayout?.addView(button)
    }

    fun addActionButton() {
        val button = LayoutInflater.from(model.unitSettings?.rootLayout?.context).inflate(R.layout.action_button, null, false) as Button
        button.setText(ChargeActionType.START_CHARGING.label)
        // The listener is given this presenter, so it can reach the model.
        button.setOnClickListener(StartChargingClickListener(this))
        model.unitSettings?.detailLayout?.addView(button)
    }

}
