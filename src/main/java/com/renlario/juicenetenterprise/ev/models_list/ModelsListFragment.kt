/*
 * Shows the vehicle model picker driven by ModelPickerPresenter and turns the presenter's view
 * calls into screen states or activity launches. takeView in onViewCreated and dropView in
 * onDestroy bound the time the presenter may call back. The presenter can show the model list, an
 * empty state, a Tesla web login (666), a Tesla vehicle chooser (REQUEST_TESLA_MODEL_CHANGE) or
 * the vehicle detail screen (72). onActivityResult routes each returned result back into the
 * presenter, or closes the host activity.
 */
package com.renlario.juicenetenterprise.ev.models_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseLightningAlertFragment
import app.ui.listeners.AddVehicleDetailsFragment
import app.charger.connector.VehicleModel2
import app.ev.vehicle.FragmentClickListener
import app.ev.vehicle.ModelPickerPresenter
import app.ev.vehicle.ModelPickerView
import app.ev.vehicle.ModelSelectionListener
import app.ev.vehicle.ModelsAdapter
import app.ev.vehicle.VehicleModelItem
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity
import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.TeslaVehicleNamesActivity
import com.renlario.juicenetenterprise.tesla.tesla_web_login.TeslaWebLoginActivity
import app.api.model.TeslaVehicle as TeslaVehicleModel

open class ModelsListFragment : BaseLightningAlertFragment(), ModelPickerView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    /**
     * Must be set before onViewCreated, where takeView first uses it.
     */
    lateinit var mPresenter: ModelPickerPresenter

    /**
     * loadingView and contentView come from the base class. contentView here is the "can't get
     * models" view, and tapping it goes to FragmentClickListener.
     */
    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.list)
        emptyView = view.findViewById(R.id.empty_view)
        loadingView = view.findViewById(R.id.progress_bar_layout)
        contentView = view.findViewById(R.id.cant_get_models_view)
        contentView?.setOnClickListener(FragmentClickListener(this))
    }

    override fun showVehicleMatch(teslaVehicleModel: TeslaVehicleModel, vehicleModel: VehicleModel2) {
        val intent = Intent(
            activity,
            AddVehicleDetailsActivity::class.java
        ).apply {
            putExtra(
                "EXTRA_CAR_MODEL_KEY",
                vehicleModel
            )
            putExtra("EXTRA_TESLA_EV_KEY", teslaVehicleModel)
        }
        // Request code 72 is not matched by name in onActivityResult, so an OK result falls into
        // its else branch and closes the host activity.
        startActivityForResult(intent, 72)
        // When this fragment already sits inside the detail activity, that activity is closed
        // after it starts its replacement.
        if (activity is AddVehicleDetailsActivity) {
            activity!!.finish()
        }
    }

    /**
     * Opens the detail screen with only the chosen model and no Tesla vehicle extra.
     */
    override fun showModelChosen(model: VehicleModel2) {
        val intent: Intent = Intent(
            activity,
            AddVehicleDetailsActivity::class.java
        ).apply {
            putExtra(
                "EXTRA_CAR_MODEL_KEY",
                model
            )
        }
        startActivityForResult(intent, 72)
    }

    /**
     * The list is hidden with INVISIBLE, not GONE, so it keeps its layout space.
     */
    override fun showEmptyState() {
        hideContentView()
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.INVISIBLE
    }

    /**
     * Despite its name, this starts the Tesla web login, and skipEnabled decides whether the login
     * may be skipped.
     */
    override fun setRefreshing(skipEnabled: Boolean) {
        val intent: Intent = Intent(activity, TeslaWebLoginActivity::class.java).putExtra(
            "KEY_CAN_SKIP",
            skipEnabled
        )
        startActivityForResult(intent, 666)
    }

    // 666: Tesla web login, 667: Tesla vehicle selection, anything else: vehicle details
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK from the login fetches vehicles, an OK from the vehicle chooser passes on the
        // picked vehicle, and any other OK closes the host with OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                666 -> {
                    mPresenter.onFetchVehicles()
                }
                AddVehicleDetailsFragment.REQUEST_TESLA_MODEL_CHANGE -> {
                    // If data or the extra is missing, the cast of null to a non-null type throws.
                    val teslaVehicleModel = data?.getSerializableExtra(
                        "TESLA_VEHICLE_MODEL"
                    ) as TeslaVehicleModel
                    mPresenter.onVehicleSelected(teslaVehicleModel)
                }
                else -> {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        } else {
            // Non-OK results for other request codes, such as 72, are ignored.
            when (requestCode) {
                666 -> {
                    // A cancelled login asks the presenter to restore its earlier state.
                    mPresenter.onRestore()
                }
                AddVehicleDetailsFragment.REQUEST_TESLA_MODEL_CHANGE -> {
                    mPresenter.onContinue()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vehicle_models_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is dropped in onDestroy, not onDestroyView, so it stays registered while the
        // view hierarchy is torn down.
        mPresenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.takeView(this)
    }

    override fun showItems(modelsList: List<VehicleModelItem>, showTeslaContactsForm: Boolean) {
        hideContentView()
        emptyView.visibility = View.INVISIBLE
        recyclerView.visibility = View.VISIBLE
        // Each call installs a fresh layout manager and adapter, replacing the whole list and not
        // updating it in place.
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        val modelsAdapter = ModelsAdapter(
            modelsList,
            object : ModelSelectionListener {
                override fun onItemSelected(item: VehicleModelItem) {
                    mPresenter.onItemSelected(item)
                }

                override fun onCancel() {
                    mPresenter.onCancel()
                }
            },
            showTeslaContactsForm
        )
        recyclerView.adapter = modelsAdapter
        emptyView.visibility = View.INVISIBLE
    }

    override fun showVehicles(teslaVehicles: List<TeslaVehicleModel>) {
        val intent = Intent(context, TeslaVehicleNamesActivity::class.java).putExtra(
            "EXTRA_CODE_VEHICLES",
            ArrayList(teslaVehicles)
        )
        startActivityForResult(intent, AddVehicleDetailsFragment.REQUEST_TESLA_MODEL_CHANGE)
    }
}
