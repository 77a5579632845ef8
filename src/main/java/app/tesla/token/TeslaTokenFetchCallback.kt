/*
 * Turns a token fetch result into presenter state. A non-empty list stores its first entry and
 * reports a token present; an empty list or an error reports none.
 */
package app.tesla.token

import app.misarel.remote.ApiService
import io.swagger.client.v2.model.TeslaTokenModel

class TeslaTokenFetchCallback(val presenter: TeslaTokenPresenter) : ApiService.ApiCallback<Any>() {
    override fun onError(message: String?) {
        presenter.tokenView?.setTokenPresent(false)
    }

    override fun onSuccess(result: Any?) {
        // Unchecked cast: a result that is not a List throws ClassCastException here.
        val tokens = result as List<TeslaTokenModel>
        if (tokens.isNotEmpty()) {
            presenter.teslaToken = tokens.first()
            presenter.tokenView?.setTokenPresent(true)
        } else presenter.tokenView?.setTokenPresent(false)
    }
}
