/*
 * The presenter calls these to highlight the mode and redraw the statistics.
 */
package app.statistics

import app.core.LoadingView
import app.session.mode.SessionMode

interface StatisticsView : LoadingView<StatisticsPresenter> {
    fun setStatisticsMode(statisticsMode: SessionMode)
    fun showStatistics()
}
