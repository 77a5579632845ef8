/*
 * Turns a tap on a row of the car chooser into a selection, handing the tapped CarModel and the
 * decoded VIN to the presenter.
 */
package app.selectcar;

import android.view.View;
import android.widget.AdapterView;

import app.box.cache.CarModel;

public final class CarSelectListener implements AdapterView.OnItemClickListener {
    public final SelectNewCarFragment fragment;

    public final CarListAdapter adapter;

    public final String vinText;

    public CarSelectListener(SelectNewCarFragment selectNewCarFragment, CarListAdapter carListAdapter, String vinText) {
        this.fragment = selectNewCarFragment;
        this.adapter = carListAdapter;
        this.vinText = vinText;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the same adapter that showCarChooser filled with the candidate
        // list, so getItem returns the tapped model.
        this.fragment.presenter.onCarSelected((CarModel) this.adapter.getItem(position), this.vinText);
    }
}
