package app.legal

/**
 * Opens the terms and privacy documents for whichever view was attached last through takeLegalView.
 * detachView clears that view.
 */
interface LegalPresenterContract {
    fun showTerms()
    fun showPrivacy()
    fun detachView()
    fun takeLegalView(view: Any)
}
