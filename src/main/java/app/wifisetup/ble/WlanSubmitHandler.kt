/*
 * Handles a chosen network name. It stores the name as pending, updates the view, and requests
 * parameters over the BLE connection. On the main thread, it stores the result in wlanSignal and
 * then loads the network list. An error also loads the list. The subscription is added to the
 * helper's disposables.
 */
package app.wifisetup.ble

import io.reactivex.android.schedulers.AndroidSchedulers

class WlanSubmitHandler(private val viewModel: WifiSetupPresenter) : (String) -> Unit {

    override fun invoke(wlan: String) {

        viewModel.pendingWlan = wlan

        viewModel.view?.showName(viewModel.deviceName)

        viewModel.view?.showFailure()

        viewModel.bleHelper.run {
            getConnection().flatMapSingle(ParametersRequestMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessConfigConsumer { amp ->

                        viewModel.wlanSignal = amp


                        viewModel.loadWlanList()
                    },
                            ErrorMessageCallback { error ->

                                "error message $error"

                                viewModel.loadWlanList()
                            }).also {
                        disposables.add(it)
                    }
        }

    }
}
