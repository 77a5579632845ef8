/*
 * Shows either the signed-in user's name and email or a no-device panel, acting as the view for a
 * DeviceDetailPresenter. The fragment binds its seven child views by hand in onCreateView,
 * attaches itself to the injected presenter on every resume and detaches on destroy. The presenter
 * then drives the display through showCharging, showUnavailable, showError or showLoading, so
 * binding must already be set before onResume runs.
 */
package app.device.setup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.BaseApplication
import app.core.BaseApplication2
import app.ui.base2.BaseScreenFragment
import app.ui.binding.ButtonPanelBinding
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class UserInfoHomeFragment : BaseScreenFragment(), DeviceDetailView {

	/**
	 * Filled by field injection; it stays null if injection never ran, which is why each lifecycle
	 * method checks it before use.
	 */
	@Inject
	@JvmField
	var presenter: DeviceDetailPresenter? = null

	lateinit var binding: ButtonPanelBinding

	/**
	 * Opens ConnectNewMisaRelActivity, and does nothing while the fragment is detached and
	 * activity is null.
	 */
	override fun showError() {
		val currentActivity = activity
		if (currentActivity != null) {
			startActivity(Intent(currentActivity, ConnectNewMisaRelActivity::class.java))
		}
	}

	/**
	 * Switches to the personal info panel: thirdLayout is shown and secondLayout hidden, the name
	 * goes into two text views and the email into one.
	 */
	override fun showCharging(name: String, email: String) {
		binding.thirdLayout.visibility = View.VISIBLE
		binding.secondLayout.visibility = View.GONE
		binding.secondText.text = name
		binding.thirdText.text = name
		binding.firstText.text = email
	}

	override fun showLoading() {
		(BaseApplication.instance as BaseApplication2).showLogoutDialog(activity)
	}

	override fun showUnavailable() {
		binding.thirdLayout.visibility = View.GONE
		binding.secondLayout.visibility = View.VISIBLE
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflated without a parent, so the fragment manager attaches the returned root itself.
		val view = inflater.inflate(R.layout.fragment_user_info_home, null, false)
		var id = R.id.add_charger
		// Any missing child view falls through to the exception below with the last looked-up id
		run {
			val addChargerButton = view.findViewById<Button>(id) ?: return@run
			id = R.id.home_sign_out
			val signOutLayout = view.findViewById<LinearLayout>(id) ?: return@run
			id = R.id.no_box_layout
			val noBoxLayout = view.findViewById<LinearLayout>(id) ?: return@run
			id = R.id.personal_info_layout
			val personalInfoLayout = view.findViewById<LinearLayout>(id) ?: return@run
			id = R.id.user_home_email
			val emailText = view.findViewById<TextView>(id) ?: return@run
			id = R.id.user_home_info_title
			val infoTitleText = view.findViewById<TextView>(id) ?: return@run
			id = R.id.user_home_name
			val nameText = view.findViewById<TextView>(id) ?: return@run
			binding = ButtonPanelBinding(view as ConstraintLayout, addChargerButton, signOutLayout, noBoxLayout, personalInfoLayout, emailText, infoTitleText, nameText)
			binding.firstLayout.setOnClickListener(ShowClickListener(this))
			return binding.rootLayout
		}
		// For example, if R.id.no_box_layout is absent, id still holds that value and the message
		// names its resource entry.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onDestroy() {
		super.onDestroy()
		val currentPresenter = presenter
		if (currentPresenter != null) {
			currentPresenter.dropView()
		}
	}

	/**
	 * takeView runs on each resume and at once either renders stored user data or starts a box
	 * fetch.
	 */
	override fun onResume() {
		super.onResume()
		val currentPresenter = presenter
		if (currentPresenter != null) {
			currentPresenter.takeView(this)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.primaryButton.setOnClickListener(DismissClickListener(this))
	}

	override fun getScreenName(): String {
		return "User info home screen"
	}

	companion object {
		@JvmField
		val DEFAULT_VALUE = 0
	}
}
