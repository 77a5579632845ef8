/*
 * Starts adding the box the user tapped in the local list. The tapped BoxInfo is stored as
 * selectedBox, progress is shown, and its id goes to the activity's DeviceAdder, whose callbacks
 * drive the rest.
 */
package app.wifisetup.handlers;

import android.view.View;
import android.widget.AdapterView;

import app.box.cache.BoxInfo;

import com.renlario.drasatra.wifiSetup.AddMisaRelFromLocalListActivity;

public final class LocalListItemClickListener implements AdapterView.OnItemClickListener {
    public final AddMisaRelFromLocalListActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity = this.activity;
        // The item is read from the list's current adapter, so position must index the adapter set
        // by LocalListCallback.
        addMisaRelFromLocalListActivity.selectedBox = (BoxInfo) addMisaRelFromLocalListActivity.listView.getAdapter().getItem(position);
        String boxId = addMisaRelFromLocalListActivity.selectedBox.id;
        addMisaRelFromLocalListActivity.showProgress(null);
        addMisaRelFromLocalListActivity.pinFlow.addDevice(boxId, null);
    }

    public LocalListItemClickListener(AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity) {
        this.activity = addMisaRelFromLocalListActivity;
    }
}
