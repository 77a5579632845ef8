/*
 * Turns the token-list reply into a yes or no for the login callback. A non-empty list reports
 * success, while an empty list or an API error reports failure, and nothing happens when the
 * callback is null.
 */
package app.tesla.di

import app.misarel.remote.ApiService
import io.swagger.client.v2.model.TeslaTokenModel

class TeslaLoginTokenHandler(callback: TeslaLoginRepository.TokenCallback?) :
    ApiService.ApiCallback<List<TeslaTokenModel>>() {

    private val callback: TeslaLoginRepository.TokenCallback?

    init {
        this.callback = callback
    }

    override fun onError(message: String?) {
        callback?.onFailure()
    }

    override fun onSuccess(teslaTokens: List<TeslaTokenModel>) {
        if (teslaTokens.isNotEmpty()) {
            callback?.onSuccess()
        } else {
            callback?.onFailure()
        }
    }
}
