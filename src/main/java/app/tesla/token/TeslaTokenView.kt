/*
 * Declares view callbacks for a token error and for whether a token exists.
 */
package app.tesla.token

import mvp.widget.contract.ExtendedView

interface TeslaTokenView : ExtendedView {
    fun showTokenError(error: String)
    fun setTokenPresent(isTokenPresent: Boolean)
}
