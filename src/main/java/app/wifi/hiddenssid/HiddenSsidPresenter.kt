/*
 * Presenter contract adding one call that receives the entered network name and password.
 */
package app.wifi.hiddenssid

import app.core.PresenterView

interface HiddenSsidPresenter : PresenterView<HiddenSsidView> {
    public fun saveNetwork(ssid: String?, pwd: String?)
}
