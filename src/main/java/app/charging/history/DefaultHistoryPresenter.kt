/*
 * Narrows the base presenter to show only the public charging history.
 */
package app.charging.history

import app.history.session2.HistoryFragment
import app.settings2.DeviceSettings

class DefaultHistoryPresenter(
        userDataRepository: DeviceSettings,
        fragment: HistoryFragment
) : BaseHistoryPresenter(userDataRepository, fragment) {
    /**
     * Active charging is ignored here. When the user is not authenticated, the view is left
     * unchanged.
     */
    override fun refresh() {
        if (userDataRepository.isAuthenticated()) {
            view?.showPublicCharging(publicFragment)
        }
    }
}
