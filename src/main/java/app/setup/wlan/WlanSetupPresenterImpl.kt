/*
 * Drives WLAN setup of the device by queueing tasks on the WlanManager's queue and reacting
 * through callback objects that call back into this presenter. takeView either joins the device
 * network first or loads the scan list. Selecting a network leads to an open join or a password
 * screen. joinWlan then either reboots with retries or fetches the list through
 * WlanConnectCallback. wlanModels, connectedWlan and lastWlanName are written by those callbacks
 * and read in later steps, so outcomes depend on which queued tasks have finished, and every view
 * call is skipped while no view is attached.
 */
package app.setup.wlan

import android.os.Looper
import app.box.cache.BoxIdentifier
import app.text.escape.ConnectTask
import app.text.escape.GetEmailTask
import app.text.escape.RebootTask
import app.text.escape.ScanTask
import app.text.escape.WifiNetwork
import app.text.escape.WifiSetupController
import app.text.escape.WifiSetupManager
import app.text.escape.WlanCallback
import app.text.escape.WlanManager
import app.wifisetup.ui.WifiCredentialStore
import kotlin.jvm.internal.Ref

class WlanSetupPresenterImpl(
    val wlanSetupUtil: WlanManager,
    val wifiSetupScenario: WifiCredentialStore
) : WlanSetupPresenter {

    /**
     * Null between dropView and takeView, so updates from callbacks that finish later are dropped.
     */
    @JvmField var view: WlanSetupView? = null
    /**
     * Set only from a non-empty parse; takeView reuses it to skip a rescan.
     */
    var wlanModels: List<WifiNetwork>? = null
    /**
     * Null until the GetEmailTask chain succeeds; while null, a list load or password update
     * starts that chain.
     */
    var connectedWlan: String? = null
    /**
     * Null when unknown or when retries run out; an empty string sends joinWlan down the reboot
     * path.
     */
    var lastWlanName: String? = null

    override fun takeView(view: WlanSetupView?) {
        this.view = view
        // Set on each takeView and cleared once joinWlan's setup tasks succeed.
        wlanSetupUtil.recovery = WifiStateListener(this)

        // Off the device's network, a controller and its timer are started and the method returns;
        // the list loads only after WlanScanListener sees the connection.
        if (!wlanSetupUtil.isOnJuiceNetwork()) {
            this.view?.showSearchingWlans()
            WifiSetupManager.callback = WifiSetupController(
                wifiSetupScenario,
                WlanScanListener(this)
            )
            wifiSetupScenario.WifiConnectTimer(
                WifiSetupManager.callback
            ).also { WifiSetupManager.connectTimer = it }.start()
            return
        }

        // The watchdog starts only when no list is cached.
        if (wlanModels == null) {
            wlanSetupUtil.startWatchdog()
            loadWlanList()
        } else {
            this.view?.showWlanList(wlanModels!!)
        }
    }

    override fun dropView() {
        view = null
    }

    override fun onReloadRequested() {
        loadWlanList()
    }

    override fun onScanRequested() {
        view?.showSetupDone(connectedWlan)
    }

    override fun onWlanSelected(wlanModel: WifiNetwork) {
        view?.hideWlanList()
        view?.showConnectingWifi()

        // Open networks join at once with a null password; security value 1 goes to
        // showWpa3PasswordFragment, any other secured value to showWlanPasswordFragment.
        if (!wlanModel.isSecured()) {
            joinWlan(wlanModel.ssid, null)
            return
        }

        if (wlanModel.security == 1) {
            view?.showWpa3PasswordFragment(wlanModel)
            return
        }

        view?.showWlanPasswordFragment(wlanModel)
    }

    override fun onHiddenSsidRequested() {
        view?.openHiddenSsid()
    }

    override fun connectToWlan(wlanName: String, password: String?) {
        view?.resetSteps()
        joinWlan(wlanName, password)
    }

    override fun updateWlanPassword(wlanModel: WifiNetwork, password: String) {
        // A known version that isGeckoVersionSupported rejects sends the user to edit the password
        // in the view; an unknown version goes ahead to ConnectTask.
        if (lastWlanName != null &&
            !wlanSetupUtil.isGeckoVersionSupported(lastWlanName)
        ) {
            view?.resetSteps()
            view?.openWlanEditPassword(wlanModel, password)
            return
        }

        view?.showLoading()

        val callback = object : WlanCallback {
            override fun onFailure(error: String) {
                view?.hideLoading()
            }

            override fun onSuccess(result: Any) {
                // Without a connectedWlan the join is deferred to a 3-retry GetEmailTask chain,
                // which joins this network whether it succeeds or gives up.
                if (connectedWlan == null) {
                    wlanSetupUtil.queue.add(
                        GetEmailTask(
                            wlanSetupUtil,
                            PasswordRetryCallback(
                                this@WlanSetupPresenterImpl,
                                3,
                                wlanModel,
                                password
                            )
                        )
                    )
                    return
                }

                joinWlan(wlanModel.ssid, password)
            }
        }

        // Gives the calling thread a Looper if it has none before the task is queued.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        wlanSetupUtil.queue.add(
            ConnectTask(wlanSetupUtil, wlanModel, password, callback)
        )
    }

    fun loadWlanList() {
        view?.showSearchingWlans()

        val callback = object : WlanCallback {
            override fun onFailure(error: String) {
                view?.showLoadWlansError()
                view?.showError()
            }

            override fun onSuccess(result: Any) {
                // The connectedWlan lookup is only queued here; the list is shown without waiting
                // for it.
                if (connectedWlan == null) {
                    connectWithRetry(this@WlanSetupPresenterImpl, null, 3)
                }

                val models = WifiNetwork.parseAll(result as String)
                // An empty parse shows an error and leaves any earlier cached list in place.
                if (models.isEmpty()) {
                    view?.showError()
                } else {
                    wlanModels = models
                    view?.showWlanList(models)
                }
            }
        }

        wlanSetupUtil.queue.add(ScanTask(wlanSetupUtil, callback))
    }

    fun joinWlan(ssid: String?, password: String?) {
        view?.showConnectingWifi()

        wlanSetupUtil.queueSetupTasks(ssid, password, object : WlanCallback {
            override fun onFailure(error: String) {
                view?.showWifiConnectError(error)
            }

            override fun onSuccess(result: Any) {
                wlanSetupUtil.recovery = null
                // An empty version or a matching model skips the credentials check
                val requiresReset = (lastWlanName != null && lastWlanName!!.isEmpty()) ||
                        BoxIdentifier.isDrasaTraModel35(connectedWlan)

                // Two retries allow up to three reboots: failures pass 2, then 1, then 0, and the
                // failure at 0 still reports the WLAN as connected.
                if (requiresReset) {
                    runWithRetries(this@WlanSetupPresenterImpl, 2)
                    return
                }

                // Stays false when the version is unknown; only a non-empty version that
                // isGeckoVersionSupported rejects sets it true.
                val shouldResetRef = Ref.BooleanRef()
                if (lastWlanName != null && lastWlanName!!.isNotEmpty()) {
                    shouldResetRef.element = !wlanSetupUtil.isGeckoVersionSupported(lastWlanName)
                }

                // The same Ref goes to WlanConnectCallback so a failed fetch can retry with the
                // opposite flag.
                wlanSetupUtil.fetchWlanList(
                    shouldResetRef.element,
                    WlanConnectCallback(this@WlanSetupPresenterImpl, shouldResetRef)
                )
            }
        })
    }

    companion object {
        @JvmStatic
        fun runWithRetries(presenter: WlanSetupPresenterImpl, remainingRetries: Int) {
            presenter.wlanSetupUtil.queue.add(
                RebootTask(
                    presenter.wlanSetupUtil,
                    RetryStepCallback(presenter, remainingRetries)
                )
            )
        }

        @JvmStatic
        fun connectWithRetry(
            presenter: WlanSetupPresenterImpl,
            preferredSsid: String?,
            retriesLeft: Int,
            unused: WifiNetwork? = null
        ) {
            presenter.wlanSetupUtil.queue.add(
                GetEmailTask(
                    presenter.wlanSetupUtil,
                    PasswordRetryCallback(presenter, retriesLeft, null, preferredSsid)
                )
            )
        }
    }
}
