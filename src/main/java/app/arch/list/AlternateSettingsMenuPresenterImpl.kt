package app.arch.list

import app.box.cache.BoxManager
import app.settings2.DeviceSettings

/**
 * Keeps the base navigation: refresh forwards to the box screen unless the menu is kept.
 */
class AlternateSettingsMenuPresenterImpl(userDataRepository: DeviceSettings, drasaTraManager: BoxManager) :
    BaseSettingsMenuPresenter(userDataRepository, drasaTraManager)
