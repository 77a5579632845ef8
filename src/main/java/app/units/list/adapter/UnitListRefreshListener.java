/*
 * Refreshes the unit list fragment when the box list finishes loading. After a load error it
 * refreshes too, unless the fragment is no longer attached to an activity.
 */
package app.units.list.adapter;

import app.box.cache.BoxManager;
import app.box.cache.Connection;

import com.renlario.drasatra.units.units_list.UnitListFragment;

import java.util.List;

public class UnitListRefreshListener implements BoxManager.BoxListCallback
{
    public final UnitListFragment fragment;

    public UnitListRefreshListener(UnitListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onBoxesLoaded(List<Connection> units)
    {
        fragment.refreshUnits();
    }

    @Override
    public void onError(String reason)
    {
        // Stops refreshUnits from running after the fragment has left its activity.
        if (fragment.getActivity() == null)
        {
            return;
        }

        fragment.refreshUnits();
    }
}
