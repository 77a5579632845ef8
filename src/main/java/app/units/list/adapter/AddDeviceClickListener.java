/*
 * On click, calls the BaseApplication2 instance's start-connect method with the fragment's current
 * activity and null as the second argument.
 */
package app.units.list.adapter;

import android.view.View;

import app.core.BaseApplication;
import app.core.BaseApplication2;

import com.renlario.drasatra.units.units_list.UnitListFragment;

public final class AddDeviceClickListener implements View.OnClickListener
{
    public final UnitListFragment fragment;

    public AddDeviceClickListener(UnitListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        ((BaseApplication2) BaseApplication2.instance).startConnectNewMisaRel(fragment.getActivity(), null);
    }
}
