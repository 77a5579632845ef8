package app.drasatra.add.contract

import app.charge.limit.ChargeLimitControls
import app.ui.wiring.details.DetailsActions
import mvp.base.Presenter

/**
 * Operations the Add Juice Box screen calls on its presenter.
 */

interface AddDrasaTraView : AddDrasaTraProgressView, DetailsActions, ChargeLimitControls, Presenter<AddDrasaTraPresenter>
