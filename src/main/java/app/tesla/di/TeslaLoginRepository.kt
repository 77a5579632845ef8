package app.tesla.di

import app.misarel.remote.ApiService
import app.settings2.DeviceSettings

class TeslaLoginRepository(val api: ApiService, val userDataRepository: DeviceSettings) {
    /**
     * Only success or failure is reported; no token data is passed.
     */
    interface TokenCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Asks for the account's Tesla tokens; callback hears success only when one came back.
     */
    fun requestInitialTokens(callback: TokenCallback) {
        api.fetchTeslaTokens(TeslaLoginTokenHandler(callback))
    }
}
