package app.arch.list

import app.box.cache.Connection
import mvp.base.BaseView

/**
 * These are the screen actions the presenter drives. Each keepOpen flag tells the implementation
 * whether the menu stays beneath the opened screen.
 */
interface SettingsMenuView : BaseView {
    fun openSettingsScreen(keepOpen: Boolean)
    fun setEnelxStoreVisible(isVisible: Boolean)
    fun setHomeChargerVisible(isVisible: Boolean)
    fun openDevicesList(keepOpen: Boolean)
    fun openAddDrasaTra(keepOpen: Boolean)
    fun openDrasaTraSettings(keepOpen: Boolean, drasaTra: Connection)
    fun openUrl(url: String)
}
