package app.drasatra.add.contract

/**
 * What the JN device settings screen calls on its presenter.
 */

interface JnSettingsPresenter : AddDrasaTraView
