/*
 * Runs the settings menu for a SettingsMenuView. takeView stores the view, sets which menu items
 * are visible from DeviceSettings, then calls refresh, which may route straight to a box screen.
 * dropView clears the view, so any later call through view?. does nothing. Each navigation passes
 * keepMenuOnNavigation() or keepMenuForSettings() so the view knows whether the menu stays beneath
 * the new screen.
 */
package app.arch.list

import app.box.cache.BoxManager
import app.box.cache.Connection
import app.settings2.DeviceSettings

open class BaseSettingsMenuPresenter(
    private val userDataRepository: DeviceSettings,
    private val drasaTraManager: BoxManager
) : SettingsMenuPresenter {

    /**
     * This is null before takeView and after dropView, so clicks made in that window are ignored.
     */
    protected var view: SettingsMenuView? = null

    // No box: add one; exactly one box: its settings; more: the device list
    private fun navigateToDrasaTra() {
        when (drasaTraManager.boxes.size) {
            0 -> {
                view?.openAddDrasaTra(userDataRepository.keepMenuOnNavigation())
            }
            1 -> {
                view?.openDrasaTraSettings(
                    userDataRepository.keepMenuOnNavigation(),
                    drasaTraManager.getBoxAt(0)
                )
            }
            else -> {
                view?.openDevicesList(userDataRepository.keepMenuOnNavigation())
            }
        }
    }

    override fun onSettingsClick() {
        view?.openSettingsScreen(userDataRepository.keepMenuForSettings())
    }

    /**
     * This navigates only when keepMenuOnNavigation() is false, so the menu is skipped and the box
     * screen opens at once. When the flag is true, the menu stays on screen. Subclasses may
     * replace this routing.
     */
    open fun refresh() {
        if (userDataRepository.keepMenuOnNavigation()) {
        } else {
            navigateToDrasaTra()
        }
    }

    override fun onDrasaTraClick() {
        navigateToDrasaTra()
    }

    override fun takeView(view: SettingsMenuView) {
        this.view = view

        // The home charger item shows only when both DeviceSettings flags are true.
        view.setHomeChargerVisible(userDataRepository.keepMenuForSettings() && userDataRepository.showHomeChargerItem())
        view.setEnelxStoreVisible(false)
        // This runs last, after the view is stored, so any navigation that refresh starts reaches
        // the new view.
        refresh()
    }

    override fun dropView() {
        view = null
    }

    val storeUrl = "http://shop.example/store?utm_source=mobile&utm_medium=app&utm_campaign=link"

    override fun openStore() {
        view?.openUrl(storeUrl)
    }
}
