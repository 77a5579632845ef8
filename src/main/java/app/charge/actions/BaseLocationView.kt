/*
 * Drives an expandable location details panel and a set of action rows, and turns the message-view
 * callbacks into screen launches. Each launch puts the box ID under the "box.id" extra, and most
 * also pass a request code as their last argument. Expanding and collapsing rotates the arrow
 * image through an image matrix and switches the details container between visible and gone.
 * Subclasses supply the host activity through getActivity(). Click listeners are attached once in
 * init, after every lazy view delegate has been declared.
 */
package app.charge.actions

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.BaseApplication
import app.core.BaseApplication2
import app.drasatra.add.contract.AddDrasaTraMessageView
import app.drasatra.add.contract.AddDrasaTraProgressView
import app.util.ActivityLauncher
import app.util.lazyFindView
import app.util.setVisibleOrGone
import com.renlario.drasatra.CarsListActivity
import com.renlario.drasatra.notification.NotificationSettingsActivity
import com.renlario.drasatra.ownership.ShowPINActivity
import com.renlario.drasatra.schedule.ScheduleActivity
import com.renlario.juicenetenterprise.R

abstract class BaseLocationView(view: View, val mPresenter: AddDrasaTraProgressView) : AddDrasaTraMessageView {
    /** my details header that expands/collapses the details by arrow  */
    private val locationAction: LinearLayout by lazyFindView(view, R.id.location_action)

    /** my details container  */
    private val locationDetails: LinearLayout by lazyFindView(view, R.id.location_details)

    /** my details arrow ImageView  */
    private val locationArrow: ImageView by lazyFindView(view, R.id.location_action_arrow)

    /** notification settings action  */
    private val notificationAction: LinearLayout by lazyFindView(view, R.id.notification_action)

    /** charging schedule view  */
    private val scheduleAction: LinearLayout by lazyFindView(view, R.id.schedule_action)

    /** owner pin view  */
    private val sharePinAction: LinearLayout by lazyFindView(view, R.id.share_pin_action)

    /** my juiceboxes view  */
    private val myJnDevicesAction: LinearLayout by lazyFindView(view, R.id.my_jn_devices_action)

    /** my vehicles view  */
    private val myVehiclesAction: LinearLayout by lazyFindView(view, R.id.my_vehicles_action)

    /**
     * Hands the activity and box ID to ScheduleActivity's own start helper, unlike the other
     * launches, which build their intents here.
     */
    override fun showWarning(boxID: String) {
        ScheduleActivity.start(getActivity(), boxID, 504)
    }

    override fun showMessage(boxID: String) {
        // With no host activity there is no context for an Intent, so nothing is launched.
        val activity = getActivity() ?: return
        val intent = Intent(activity, CarsListActivity::class.java)
        intent.putExtra("box.id", boxID)
        activity.startActivity(intent)
    }

    /**
     * Uses the same "box.id" key as the other launches, so every target screen reads the box ID
     * the same way.
     */
    override fun showError(boxID: String) {
        val activity = getActivity()
        ActivityLauncher.startWithExtra(activity, NotificationSettingsActivity::class.java, "box.id", boxID, 0x1eb)
    }

    /**
     * Expands the details. The early return keeps a second call from rebuilding the matrix or
     * setting visibility again.
     */
    override fun showDialog() {
        if (locationDetails.visibility == View.VISIBLE) return
        val matrix = Matrix()
        // An ImageView only uses imageMatrix when its scale type is MATRIX. The rotation below has
        // no effect without this line.
        locationArrow.scaleType = ImageView.ScaleType.MATRIX
        // Rotates 90 degrees about the image's top-left corner (0,0), not its centre.
        matrix.postRotate(90.toFloat(), 0.0f, 0.0f)
        locationArrow.imageMatrix = matrix
        locationDetails.visibility = View.VISIBLE
    }

    /**
     * Collapses the details. A zero-degree rotation is the identity matrix, which puts the arrow
     * back to its unrotated position. The scale type stays MATRIX from showDialog.
     */
    override fun clearInput() {
        if (locationDetails.visibility == View.GONE) return
        val matrix = Matrix()
        matrix.postRotate(0.0f, 0.0f, 0.0f)
        locationArrow.imageMatrix = matrix
        locationDetails.visibility = View.GONE
    }

    override fun showTitle(boxID: String) {
        val activity = getActivity()
        if (activity != null) {
            ActivityLauncher.startWithExtra(activity, ShowPINActivity::class.java, "box.id", boxID, 1)
        }
    }

    /**
     * The cast throws ClassCastException if the application instance is not a BaseApplication2.
     * The selected box preference is cleared only after onAccountLinked returns.
     */
    override fun showSuccess() {
        (BaseApplication.instance as BaseApplication2).onAccountLinked(getActivity())
        (BaseApplication.instance as BaseApplication2).settings.putPreference("selected.box.id", null as String?)
    }

    /**
     * Host activity for every launch. It may be null, for example when the view is no longer
     * attached.
     */
    protected abstract fun getActivity(): Activity?

    override fun setEnabled(enabled: Boolean) {
        // The notification row is shown when enabled is true and gone otherwise. The other rows
        // are not touched.
        setVisibleOrGone(notificationAction, enabled)
    }

    /**
     * Each listener is given this view. Reading each lazy property here resolves its view, so the
     * layout must contain all six IDs.
     */
    init {
        locationAction.setOnClickListener(ToggleClickListener(this))
        notificationAction.setOnClickListener(RetryClickListener(this))
        scheduleAction.setOnClickListener(StartClickListener(this))
        sharePinAction.setOnClickListener(StopClickListener(this))
        myJnDevicesAction.setOnClickListener(ResetClickListener(this))
        myVehiclesAction.setOnClickListener(RefreshClickListener(this))
    }
}
