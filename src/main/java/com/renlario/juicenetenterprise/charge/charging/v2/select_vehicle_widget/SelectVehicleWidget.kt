/*
 * A frame layout that shows one vehicle name from a list, with left and right arrows to step
 * through the list, backed by a ChargingInfoPresenter. onFinishInflate binds this view to whatever
 * presenter attachApplication stored in mPresenter, so attachApplication must run first. setItem
 * gives the list to the presenter, fixes the selected index and shows that vehicle. When the
 * presenter changes the selection, setupVehicleAt passes the new index on to the item's
 * vehicleWasChanged callback.
 */
package com.renlario.juicenetenterprise.charge.charging.v2.select_vehicle_widget

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import ui.extensions.setTextOrHide
import mvp.widget.PresenterFrameLayout
import app.charging.session.vehicle.ChargingDefaults
import app.charging.session.vehicle.ChargingInfoPresenter
import app.charging.session.vehicle.ChargingInfoView
import app.main.enterprise.charge.charging.details.vehicle.DaggerVehicleWidgetComponent
import app.charging.session.vehicle.VehicleListHolder
import app.charging.session.vehicle.NextVehicleListener
import app.charging.session.vehicle.PreviousVehicleListener
import app.ui.binding.SelectVehicleBinding
import app.injection.AppComponent
import app.vehicle.state.NamedFlag
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.EnterpriseApplication

class SelectVehicleWidget(context: Context, attrs: AttributeSet?) :
    PresenterFrameLayout<ChargingInfoPresenter, VehicleListHolder>(
        context,
        attrs,
        0
    ), ChargingInfoView {
    lateinit var binding: SelectVehicleBinding

    override fun attachApplication(application: Application) {
        val selectedChargerVehicleIdHolder = ChargingDefaults.DEFAULT_INDEX
        val component: AppComponent =
            (application as EnterpriseApplication).appComponent
        DaggerVehicleWidgetComponent.builder()
            .appComponent(component)
            .build()
        mPresenter = ChargingInfoPresenter()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit and is only set here, so the setup methods below cannot run until
        // inflation has finished.
        binding = SelectVehicleBinding.bind(this)
        mPresenter.view = this
        binding.leftArrow.setOnClickListener(PreviousVehicleListener(this))
        binding.rightArrow.setOnClickListener(NextVehicleListener(this))
    }

    /**
     * The list goes to the presenter, which the arrows step through; the vehicle shown stays
     * selected when the list comes again, else the one flagged as the default.
     */
    override fun setItem(item: VehicleListHolder) {
        super.setItem(item)
        mPresenter.vehicles = item.vehicles
        // A selected index still inside the new list is kept. Otherwise the index moves to the
        // first enabled vehicle, or to 0 when none is enabled, because indexOfFirst returns -1.
        // For example, index 3 with a new two-vehicle list where only the second is enabled
        // becomes 1.
        if (mPresenter.selectedIndex !in item.vehicles.indices) {
            mPresenter.selectedIndex = item.vehicles.indexOfFirst { it.enabled }.coerceAtLeast(0)
        }
        setupVisibility(item.vehicles.isNotEmpty())
        // The arrows show only when there are at least two vehicles to step between.
        setupArrowsVisibility(item.vehicles.size > 1)
        // getOrNull covers the empty list: the index is 0 but has no entry, the widget is already
        // hidden, and the label is left as it was.
        item.vehicles.getOrNull(mPresenter.selectedIndex)?.let { setupVehicle(it) }
    }

    override fun setupArrowsVisibility(visible: Boolean) {
        binding.leftArrow.setVisibleOrGone(visible)
        binding.rightArrow.setVisibleOrGone(visible)
    }

    override fun setupVehicle(vehicle: NamedFlag) {
        binding.label.setTextOrHide(vehicle.mName)
    }

    override fun setupVisibility(visible: Boolean) {
        binding.widget.setVisibleOrGone(visible)
    }

    override fun setupVehicleAt(index: Int, vehicle: NamedFlag) {
        // Only the index reaches the owner; the vehicle argument is unused, and nothing happens
        // while no item has been set.
        item?.vehicleWasChanged?.invoke(index)
    }
}
