package app.device.setup

import android.content.Context
import app.box.cache.BoxManager
import app.box.cache.MisaRelDevice
import app.core.AppPreferences
import app.settings2.DeviceSettings

class UserInfoHomePresenterImpl(
	val userDataRepository: DeviceSettings,
	val boxManager: BoxManager,
	val mContext: Context,
	val mSettings: AppPreferences
) : DeviceDetailPresenter {

	var view: DeviceDetailView? = null

	override fun dropView() {
		view = null
	}

	override fun onAddChargerClicked() {
		view?.openBoxSetup()
	}

	override fun onSignOutClicked() {
		view?.signOut()
	}

	/**
	 * Precedence is a stored email first, then the no-box panel, then loading the first box. Only
	 * one branch reaches the view.
	 */
	override fun takeView(view: Any?) {
		this.view = view as DeviceDetailView?
		if (!userDataRepository.email.isNullOrBlank() || !userDataRepository.email.isNullOrBlank()) {
			this.view?.showUserInfo(userDataRepository.userName, userDataRepository.email)
			return
		}

		if (boxManager.boxes.size == 0) {
			this.view?.showNoBoxLayout()
			return
		}

		this.view?.showLoadingIndicator()
		// At least one box exists here, so index 0 is valid. The result arrives through
		// ResponseCallback.
		val box = boxManager.getBoxAt(0)
		val callback = ResponseCallback(this)
		(box as MisaRelDevice).fetchJson(callback)
	}
}
