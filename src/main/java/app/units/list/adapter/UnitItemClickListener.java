/*
 * Handles a tap on a unit row by looking the unit up by id in the box manager and choosing what to
 * open. If the unit's info lists no cars, a GarageChooser opens and handling stops there. If the
 * info has no name, the details screen opens for a result with request code 503. Anything else,
 * including a unit that is not found or has no info, is selected in the list fragment.
 */
package app.units.list.adapter;

import android.view.View;

import app.box.cache.CarInfo;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.GarageChooser;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.drasatra.units.units_list.UnitListFragment;

import java.util.ArrayList;

public final class UnitItemClickListener implements View.OnClickListener
{
    public final UnitListAdapter adapter;
    public final int position;

    public UnitItemClickListener(UnitListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // position is the index captured when the row was bound, applied to the adapter's current
        // list.
        String id = adapter.units.get(position)
                .getId();
        UnitListFragment fragment = (UnitListFragment) adapter.listener;

        // a unit without cars asks for a garage choice first
        boolean proceed = true;
        Connection unit = BaseApplication2.instance.boxManager.getBoxById(id);
        if (unit != null)
        {
            // Every unit found by id must be a MisaRelDevice for this cast to succeed.
            DeviceInfo info = ((MisaRelDevice) unit).info;
            if (info != null)
            {
                ArrayList<CarInfo> cars = info.cars;
                if (cars == null || cars.size() == 0)
                {
                    // The handler is kept in fragment.selectedItem and also passed to the chooser.
                    fragment.selectedItem = fragment.new UnitActionHandler(unit);
                    new GarageChooser(fragment.getActivity(), fragment.selectedItem).show(fragment.getActivity());
                    proceed = false;
                }
            }
        }

        if (proceed)
        {
            // Looked up again by the same id instead of reusing unit from the first check.
            Connection current = BaseApplication2.instance.boxManager.getBoxById(id);
            if (current != null)
            {
                DeviceInfo info = ((MisaRelDevice) current).info;
                if (info != null)
                {
                    String label = info.name;
                    if (label == null || label.isEmpty())
                    {
                        // Returning here skips selectUnit for a unit without a name.
                        DrasaTraDetailsActivity.startForResult(fragment.getActivity(), id, false, true, 503);
                        return;
                    }
                }
            }
            fragment.selectUnit(id);
        }
    }
}
