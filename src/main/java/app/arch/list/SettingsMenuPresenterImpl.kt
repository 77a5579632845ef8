package app.arch.list

import app.box.cache.BoxManager
import app.settings2.DeviceSettings

/**
 * A presenter whose refresh, called on every takeView, always opens settings without keeping the
 * menu.
 */
class SettingsMenuPresenterImpl(userDataRepository: DeviceSettings, drasaTraManager: BoxManager) :
    BaseSettingsMenuPresenter(userDataRepository, drasaTraManager) {

    override fun refresh() {
        view?.openSettingsScreen(false)
    }
}
