/*
 * Handles a tap on a unit row's remove button. It asks the application instance to confirm removal
 * of the unit, using the row's context, and then asks the list fragment to refresh.
 * adapter.listener must be the UnitListFragment for that cast to succeed.
 */
package app.units.list.adapter;

import android.view.View;

import app.box.cache.Connection;
import app.core.BaseApplication;
import app.core.BaseApplication2;

import com.renlario.drasatra.units.units_list.UnitListFragment;

public final class RemoveUnitClickListener implements View.OnClickListener
{
    public final UnitListAdapter adapter;
    public final Connection unit;
    public final UnitListAdapter.UnitViewHolder holder;

    public RemoveUnitClickListener(UnitListAdapter adapter,
                                   Connection unit,
                                   UnitListAdapter.UnitViewHolder holder)
    {
        this.adapter = adapter;
        this.unit = unit;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        ((BaseApplication2) BaseApplication2.instance).confirmRemoveCar(unit, holder.itemView.getContext());
        ((UnitListFragment) adapter.listener).refreshUnits();
    }
}
