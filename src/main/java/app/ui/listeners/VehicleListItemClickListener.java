package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Toggles the tapped row's selection, then reports every selected value to the presenter.
 */
public final class VehicleListItemClickListener implements AdapterView.OnItemClickListener {
    public final AddVehicleDetailsFragment fragment;

    public VehicleListItemClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AddVehicleDetailsFragment fragment = this.fragment;
        SelectableItemAdapter adapter = fragment.adapter;
        // Toggling first means the list below already includes or excludes the tapped row.
        adapter.toggleSelection(position);
        AddVehicleDetailsContract presenter = fragment.getPresenter();
        SelectableItemAdapter currentAdapter = fragment.adapter;
        // collect the values of all selected items
        ArrayList list = new ArrayList<>();
        for (SelectableItem item : currentAdapter.items) {
            if (item.selected) {
                list.add(item.value);
            }
        }
        // Values keep adapter order; an empty list is sent once nothing is selected.
        presenter.onOptionsSelected(list);
    }
}
