/*
 * Builds the vehicle list screen in code: a list filling the free space, a hidden message and
 * retry button, and an add button. The presenter is attached on each resume, which reloads the
 * list, and detached on pause; it answers through showVehicles, showRetry, openVehicleDetails and
 * openAddVehicle.
 */
package app.ui.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseScreenFragment
import app.charger.connector.VehicleDetails
import app.ui.vehicles.VehicleItemDelegate
import app.ui.vehicles.VehicleItemListener
import app.ui.vehicles.VehicleItemModel
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity
import com.renlario.juicenetenterprise.ev.vehicle_details.VehicleDetailsActivity
import ui.recycler.adapter.RowAdapter
import ui.recycler.holder.ListItem

/**
 * The user's vehicles, with a retry after a failed load and a button that starts adding a vehicle
 * by scanning its VIN; a tapped vehicle opens its details for editing.
 */
class VehicleListFragment : BaseScreenFragment(), VehicleItemListener {

    /**
     * Must be assigned before the view is created.
     */
    lateinit var mPresenter: VehicleListPresenterImpl

    /**
     * Created with the fragment, so the same adapter is reused if the view is created again; the
     * fragment is its listener for row events.
     */
    private val adapter = RowAdapter(listOf(VehicleItemDelegate()), null).also { it.listener = this }
    private lateinit var messageView: TextView
    private lateinit var retryButton: Button

    val presenter: VehicleListPresenterImpl get() = mPresenter

    override fun getScreenName() = "Vehicle list screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VehicleListFragment.adapter
        }
        messageView = TextView(context).apply { visibility = View.GONE }
        retryButton = Button(context).apply {
            setText(R.string.retry)
            visibility = View.GONE
            setOnClickListener(ActionClickListener(this@VehicleListFragment))
        }
        val addButton = Button(context).apply {
            setText(R.string.add_vehicle_dialog_title)
            setOnClickListener(SecondaryActionClickListener(this@VehicleListFragment))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the list all the height the three views below leave,
            // keeping the buttons on screen.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(messageView)
            addView(retryButton)
            addView(addButton)
        }
    }

    override fun onResume() {
        super.onResume()
        // takeView also starts a load, so each return to the screen fetches the list again.
        mPresenter.takeView(this)
    }

    override fun onPause() {
        super.onPause()
        // A load still running goes on after this, but its callback finds no view and only updates
        // the presenter's vehicles.
        mPresenter.dropView()
    }

    fun showVehicles(vehicles: List<VehicleItemModel>) {
        messageView.visibility = View.GONE
        retryButton.visibility = View.GONE
        adapter.items = vehicles.toMutableList<ListItem>()
        adapter.notifyDataSetChanged()
    }

    /**
     * Leaves the current rows in place; the next successful load hides the message and button
     * again through showVehicles.
     */
    fun showRetry(message: String?) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
        retryButton.visibility = View.VISIBLE
    }

    override fun onVehicleClicked(position: Int) = mPresenter.onVehicleClicked(position)

    /**
     * The position indexes the presenter's vehicles, since the rows were built from that same list
     * in publishVehicles.
     */
    override fun onItemEvent(position: Int) = onVehicleClicked(position)

    fun openVehicleDetails(vehicle: VehicleDetails) {
        // The vehicle is put in the intent under EXTRA_VEHICLE_KEY, so VehicleDetails must be
        // Parcelable or Serializable for putExtra to accept it.
        startActivity(Intent(activity, VehicleDetailsActivity::class.java).putExtra("EXTRA_VEHICLE_KEY", vehicle))
    }

    fun openAddVehicle() {
        val intent = Intent(activity, VinScannerActivity::class.java)
        intent.putExtra("FROM_B2C_KEY", false)
        intent.putExtra("SKIP_ADD_LATER_FLOW_KEY", true)
        startActivity(intent)
    }
}
