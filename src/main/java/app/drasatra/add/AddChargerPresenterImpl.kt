package app.drasatra.add

/**
 * Actual implementation of all the business logic required for the Add Charger screen.
 */

class AddChargerPresenterImpl : AddChargerPresenter {
    private var view: AddChargerView? = null

    override fun onAddChargerClicked() {
        // This is a no-op when no view is attached, such as after dropView.
        view?.startConnectActivity()
    }

    override fun takeView(view: AddChargerView) {
        this.view = view
    }

    override fun dropView() {
        this.view = null
    }
}
