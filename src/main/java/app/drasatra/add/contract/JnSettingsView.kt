package app.drasatra.add.contract

/**
 * The JN device settings screen: the details form, the charging values, the charge limit and the
 * actions section, each driven by its own presenter.
 */

interface JnSettingsView : AddDrasaTraPresenter
