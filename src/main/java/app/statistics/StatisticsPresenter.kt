package app.statistics

import app.box.cache.Connection
import app.core.PresenterView
import app.core.StatusProvider
import app.device.add.TextFormatter
import app.session.mode.SessionMode

/**
 * Also a TextFormatter: the fragment passes "stats" keys straight to the presenter's format.
 */
interface StatisticsPresenter : PresenterView<StatisticsView>, Connection.Listener, StatusProvider, TextFormatter {
    fun changeMode(statisticsMode: SessionMode)
}
