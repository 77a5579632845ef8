/*
 * Model list that passes the chosen VehicleModel2 to an optional listener and blocks deletion in
 * the hosting AddVehicleDetailsActivity while its view exists. onViewCreated sets canDelete to
 * false and onDestroy sets it back to true, each followed by invalidateOptionsMenu so the menu is
 * rebuilt with the new flag.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import app.charger.connector.VehicleModel2
import com.renlario.juicenetenterprise.ev.models_list.ModelsListFragment
import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity

class ModelsListDialogFragment : ModelsListFragment() {
    interface OnModelSelectedListener {
        fun onModelSelected(model: VehicleModel2)
    }

    var listener: OnModelSelectedListener? = null
    
    /**
     * With no listener set, the selection is dropped.
     */
    override fun showModelChosen(model: VehicleModel2) {
        listener?.onModelSelected(model)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(activity != null){
            (activity as AddVehicleDetailsActivity).canDelete = true
        }
        activity?.invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(activity != null){
            (activity as AddVehicleDetailsActivity).canDelete = false
        }
        activity?.invalidateOptionsMenu()
    }
}
