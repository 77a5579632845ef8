/*
 * Decides what the user info screen shows: stored user details, an empty state, or data fetched
 * from the first cached box.
 */
package app.device.setup

import android.content.Context
import app.box.cache.BoxManager
import app.box.cache.MisaRelDevice
import app.core.AppPreferences
import app.settings2.DeviceSettings

class UserInfoHomePresenterImpl(
	@JvmField val userDataRepository: DeviceSettings,
	val boxManager: BoxManager,
	@JvmField val mContext: Context,
	@JvmField val mSettings: AppPreferences
) : DeviceDetailPresenter {

	@JvmField var view: DeviceDetailView? = null

	/**
	 * After this, every view call below becomes a no-op through the safe calls.
	 */
	override fun dropView() {
		view = null
	}

	override fun dismiss() {
		view?.showError()
	}

	override fun showDetails() {
		view?.showLoading()
	}

	/**
	 * Stored user data comes first; with no boxes the view shows unavailable; otherwise the first
	 * box, which must be a MisaRelDevice, fetches JSON into ResponseCallback.
	 */
	override fun takeView(view: Any?) {
		this.view = view as DeviceDetailView?
		if (!userDataRepository.userEmail.isNullOrBlank() || !userDataRepository.userEmail.isNullOrBlank()) {
			this.view?.showCharging(userDataRepository.userName, userDataRepository.userEmail)
			return
		}

		if (boxManager.boxes.size == 0) {
			this.view?.showUnavailable()
			return
		}

		this.view?.showLoadingIndicator()
		val box = boxManager.getBoxAt(0)
		val callback = ResponseCallback(this)
		(box as MisaRelDevice).fetchJson(callback)
	}
}
