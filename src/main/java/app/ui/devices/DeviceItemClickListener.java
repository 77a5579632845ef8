/*
 * Forwards a list-item click to the fragment's presenter as openDevice with the clicked position;
 * the clicked view and the row id are not used.
 */
package app.ui.devices;

import android.view.View;
import android.widget.AdapterView;

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final DevicesFragment fragment;

    public DeviceItemClickListener(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.presenter.openDevice(position);
    }
}
