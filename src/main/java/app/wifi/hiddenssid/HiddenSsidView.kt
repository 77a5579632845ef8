/*
 * View callbacks for per-field errors and for delivering the accepted name and password.
 */
package app.wifi.hiddenssid

import app.core.LoadingView

interface HiddenSsidView : LoadingView<HiddenSsidPresenter> {
    public fun showPasswordError()
    public fun returnResult(ssid: String, pwd: String)
    public fun showSsidError();
}
