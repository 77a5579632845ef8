/*
 * Shows the settings screen: the current distance unit, an editable distance ratio, and child
 * fragments for notifications, the vehicle list and beta options that are attached on request. It
 * is the SettingsView for a SettingsPresenter that is attached in onResume and detached in
 * onPause, so the presenter only reaches it while resumed. mPresenter and the three child fragment
 * fields must be assigned before the fragment resumes. Edits to the ratio field go through a
 * TextWatcher to the presenter, which either receives the parsed number or calls
 * showWrongRatioMessage.
 */
package app.arch.click

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.arch.detail.OptionsFragment
import app.notifications.NotificationsFragment
import app.ui.base2.BaseScreenFragment
import app.ui.screens.VehicleListFragment
import app.util.ifNull
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import java.text.NumberFormat
import java.util.Locale
import ui.extensions.lazyFindViewById

class SettingsFragment : BaseScreenFragment(), SettingsView {

    override fun getScreenName(): String = "Settings screen"

    val betaOptionsView: LinearLayout by lazyFindViewById<LinearLayout>(R.id.beta_options)

    val distanceMetricField: LinearLayout by lazyFindViewById<LinearLayout>(R.id.distance_metric_field)
    val distanceMetricValue: TextView by lazyFindViewById<TextView>(R.id.distance_metric_value)

    val distanceRatioValue: EditText by lazyFindViewById<EditText>(R.id.distance_ratio_value)
    val distanceRatioTitle: TextView by lazyFindViewById<TextView>(R.id.distance_ratio_title)

    lateinit var vehicleListFragment: VehicleListFragment
    lateinit var notificationsListFragment: NotificationsFragment
    lateinit var betaOptionsFragment: OptionsFragment

    lateinit var mPresenter: SettingsPresenter

    override fun showWrongRatioMessage() {
        Toast.makeText(activity, R.string.wrong_ratio_value_message, Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * commitAllowingStateLoss lets the add run even after the fragment's state has been saved, at
     * the cost of the add being lost if that saved state is restored.
     */
    override fun showVehicleListFragment() {
        // Add the child fragment only if it is not attached yet
        ifNull(childFragmentManager.findFragmentById(vehicleListFragment.id)) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.vehicleListFrame, vehicleListFragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The presenter calls this on every refresh, even when the vehicle list was never attached, so
     * vehicleListFragment must be initialized regardless.
     */
    override fun reloadVehicleList() {
        vehicleListFragment.presenter.loadVehicles()
    }

    override fun setDistanceUnitName(distanceUnitName: String) {
        distanceMetricValue.text = distanceUnitName
    }

    override fun showNotificationsFragment() {
        ifNull(childFragmentManager.findFragmentById(notificationsListFragment.id)) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.notificationListFrame, notificationsListFragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The ratio is shown with at most two fraction digits in the default locale: 1.2345 becomes
     * "1.23", or "1,23" where the decimal separator is a comma, which the watcher turns back into
     * 1.23.
     */
    override fun setDistanceRatio(distanceUnitName: String, distanceRatio: Double) {
        val titleFormat = getString(R.string.distance_ratio_title_format)
        distanceRatioTitle.text = String.format(titleFormat, distanceUnitName)
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
        formatter.maximumFractionDigits = 2
        // setText fires the TextWatcher added in onViewCreated, so the rounded text is parsed and
        // passed back through onDistanceRatioChanged.
        distanceRatioValue.setText(formatter.format(distanceRatio))
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onPause() {
        super.onPause()
        // dropView also clears the presenter's disposables, so a deleteAll started by loadData
        // that has not finished is disposed when the screen pauses.
        mPresenter.dropView()
    }

    override fun onResume() {
        super.onResume()
        // takeView pushes the current unit and ratio and attaches the enabled child fragments, so
        // this happens again on every resume.
        mPresenter.takeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        distanceMetricField.setOnClickListener(DetailClickListener(this))

        distanceRatioValue.addTextChangedListener( object: TextWatcher {

            // Commas become dots, so "2,5" parses as 2.5; empty or unparsable text leaves ratio
            // null.
            override fun afterTextChanged(text: Editable?) {
                var ratio: Float? = null
                try {
                    ratio = text.toString()
                            .replace(",", ".")
                            .toFloat()
                } catch (ignored: NumberFormatException) {}
                // A null ratio, for example after the field is cleared, shows the wrong-ratio
                // toast instead of calling onDistanceRatioChanged.
                ratio?.let {
                    mPresenter.onDistanceRatioChanged(it)
                } ?: run {
                    mPresenter.onInvalidRatioInput()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    /**
     * Hiding only changes visibility; a beta options fragment that is already attached stays in
     * place.
     */
    override fun setBetaOptionsVisible(visible: Boolean) {
        setVisibleOrGone(betaOptionsView, visible)
        if (visible) {
            ifNull(childFragmentManager.findFragmentById(betaOptionsFragment.id)) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.beta_options_frame, betaOptionsFragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    companion object {
        const val initialValue = 0
    }

}
