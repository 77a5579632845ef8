package app.drasatra.ui.device.settings.actions

import android.app.Activity
import android.view.View
import app.drasatra.add.contract.AddDrasaTraProgressView

/**
 * The box actions section of the device settings screen; its host supplies the activity the
 * actions start from.
 */
abstract class BaseLocationView(view: View, presenter: AddDrasaTraProgressView) :
    app.charge.actions.BaseLocationView(view, presenter) {

    abstract fun getHostActivity(): Activity?

    override fun getActivity(): Activity? = getHostActivity()
}
