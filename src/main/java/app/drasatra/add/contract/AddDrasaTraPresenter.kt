package app.drasatra.add.contract

import app.charge.limit.ChargeLimitView
import app.charge.summary.SummaryView
import app.ui.wiring.details.DetailsView
import mvp.base.BaseView

/**
 * This interface gives an overview of the overall Add Juice Box feature set.
 */

interface AddDrasaTraPresenter : AddDrasaTraMessageView, BaseView, DetailsView, SummaryView, ChargeLimitView
