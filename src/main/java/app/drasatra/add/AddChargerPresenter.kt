package app.drasatra.add

import mvp.base.Presenter

/**
 * Minimal signifier of the Presenter component which contains ALL of the business logic required
 * to support the Add Charger screen.
 */

interface AddChargerPresenter: Presenter<AddChargerView> {
    /**
     * AddChargerPresenterImpl handles this by asking the attached view to start the connect flow.
     */
    fun onAddChargerClicked()
}
