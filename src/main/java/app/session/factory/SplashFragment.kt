/*
 * Splash screen view that drives startup from the location side. Once its view exists it attaches
 * to the presenter, which marks a first run and calls proceed to start location updates. The first
 * position is handed to the presenter, or the locale's country when location is unavailable. The
 * presenter fetches the config and later calls back to show terms, open the charging screen or
 * report an error. Detaching in onDestroy leaves later presenter callbacks with no view to reach.
 */
package app.session.factory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.charger.ChargerSummary
import app.core.BaseApplication
import app.core.BaseApplication2
import app.legal.terms2.TermsFragment
import app.location.prompt.LocationPermissionFragment
import app.location.prompt.RetryListener
import app.ui.binding.RootBinding
import com.renlario.juicenetenterprise.EnterpriseApplication
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.charge.ChargingV2Activity
import java.util.Locale
import java.util.Objects

class SplashFragment : LocationPermissionFragment(), SplashView, RetryListener {
    lateinit var presenter: SplashPresenter
    lateinit var binding: RootBinding

    override fun getScreenName(): String = "Splash screen"

    override fun proceed() {
        startLocationUpdates()
    }

    /**
     * Failures reported by the presenter hand control to the application's ready handler.
     */
    override fun onError() {
        (BaseApplication.instance as BaseApplication2).onAppReady()
    }

    override fun onRetry() {
        // Re-runs the session check; the presenter acts only when the user is not authenticated.
        presenter.checkSession()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_start, container, false)
        binding = RootBinding(Objects.requireNonNull(view, "rootView") as ConstraintLayout)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops location delivery to the helper while the fragment is paused.
        getLocationHelper()?.also {
            it.locationManager.removeUpdates(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view!!, savedInstanceState)

        presenter.takeView(this)
    }

    override fun openChargingActivity(sessionId: String, deviceModel: ChargerSummary, unitId: String) {
        val intent = Intent(activity, ChargingV2Activity::class.java)
        intent.putExtra("SESSION_ID", sessionId)
        intent.putExtra("DEVICE_MODEL", deviceModel)
        intent.putExtra("UNIT_ID", deviceModel.chargingOutlet?.unitId)
        startActivity(intent)
        // Finishes the hosting activity so the splash screen is not returned to.
        if (activity != null) activity!!.finish()
    }

    override fun onLogoutRequired() {
        (BaseApplication.instance as BaseApplication2).logOut()
        val application = BaseApplication.instance as BaseApplication2
        val enterpriseApplication = application as EnterpriseApplication
        enterpriseApplication.logout()
    }

    override fun setFirstRun(first: Boolean) {
        // Receives true when no app config is stored yet; the fragment also registers itself as
        // the helper's location listener here.
        servicesDialogNeeded = first

        getLocationHelper()?.also {
            it.listener = this
        }
    }

    override fun onLocationUnavailable() {
        getLocationHelper()?.also {
            it.locationManager.removeUpdates(it)
        }

        // Without a location the default locale's country is used, for example "US" for an en-US
        // locale.
        presenter.setCountry(Locale.getDefault().country)
    }

    override fun onLocationGranted() {
        startLocationUpdates()
    }

    override fun onLocationChanged(latitude: Double, longitude: Double) {
        // Updates stop at the first fix so only one position starts the config lookup.
        getLocationHelper()?.also {
            it.locationManager.removeUpdates(it)
        }

        presenter.setLocation(latitude, longitude)
    }

    override fun showTermsDialog() {
        val fragmentTag = "TERMS_AND_CONDITIONS_DIALOG_TAG"
        // The tag check keeps a second terms dialog from being added over one already shown.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            val blockingDialogFragment = TermsFragment()
            blockingDialogFragment.statusBarColor = ContextCompat.getColor(context!!, R.color.black_50)
            blockingDialogFragment.callback = this
            blockingDialogFragment.show(childFragmentManager, fragmentTag)
        }
    }

}
