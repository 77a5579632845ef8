package app.drasatra.add.contract

/**
 * Defines stuff that happens to the view when data is loading, retrying, empty data, etc
 */

interface AddDrasaTraProgressView {
    fun showProgress()
    fun onToggle()
    fun showEmptyState()
    fun showRetry()
    fun hideRetry()
    fun finishLoading()
}
