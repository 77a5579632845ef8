/*
 * Item click handler for the plug type list. It toggles the tapped row's selection in the
 * fragment's adapter, then rebuilds the full set of selected plug types and hands it to the
 * presenter. The toggle must come first so the list sent to the presenter includes the tap.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class VehicleListItemClickListener implements AdapterView.OnItemClickListener {
    public final AddVehicleDetailsFragment fragment;

    public VehicleListItemClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AddVehicleDetailsFragment fragment = this.fragment;
        PlugTypeAdapter adapter = fragment.adapter;
        // The position comes from the AdapterView and is assumed to be a valid index into the
        // adapter's items.
        adapter.toggleSelection(position);
        VehicleDetailsViewPresenter presenter = fragment.getMPresenter();
        PlugTypeAdapter currentAdapter = fragment.adapter;
        // collect the values of all selected items
        ArrayList list = new ArrayList<>();
        for (PlugTypeItem item : currentAdapter.getPlugTypes()) {
            if (item.getSelected()) {
                list.add(item.getPlugType());
            }
        }
        presenter.setSelectedOptions(list);
    }
}
