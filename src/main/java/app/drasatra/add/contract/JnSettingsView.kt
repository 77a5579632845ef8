package app.drasatra.add.contract

import app.charge.limit.ChargeLimitView
import app.charge.summary.SummaryView
import app.ui.wiring.details.DetailsView

/**
 * The JN device settings screen: the details form, the charging values, the charge limit and the
 * actions section, each driven by its own presenter.
 */

interface JnSettingsView : DetailsView, SummaryView, ChargeLimitView, AddDrasaTraMessageView
