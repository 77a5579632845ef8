/*
 * Checks the entered values in order, network name first, and reports only the first blank one to
 * the attached view; with no view attached, every call does nothing.
 */
package app.wifi.hiddenssid

class HiddenSsidPresenterImpl : HiddenSsidPresenter {

    private var view: HiddenSsidView? = null


    override fun saveNetwork(ssid: String?, pwd: String?) {
        if (ssid.isNullOrBlank()) {
            view?.showSsidError()
        } else if (pwd.isNullOrBlank()) {
            view?.showPasswordError()
        } else {
            view?.returnResult(ssid, pwd)
        }
    }

    override fun dropView() {
        view = null
    }

    override fun takeView(view: HiddenSsidView) {
        this.view = view
    }
}
