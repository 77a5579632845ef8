package app.drasatra.add

import mvp.base.BaseView

/**
 * Minimal signifier of the View part of the Add Charger MVP.  Basically delegates View layer tasks
 * down to the Android Fragment
 */

interface AddChargerView : BaseView {
    /**
     * AddChargerFragment opens ConnectNewMisaRelActivity, and does nothing while detached.
     */
    fun startConnectActivity()
}
