package app.legal

/**
 * Opens the terms and privacy documents for whichever view was attached last through takeView2.
 * detachView clears that view.
 */
interface LegalPresenterContract {
    fun showTerms()
    fun showPrivacy()
    fun detachView()
    fun takeView2(view: Any)
}
