/*
 * Shows the user's devices either as a ListView of names or as an empty-state text, and serves as
 * the DevicesView driven by DevicesPresenter. The fragment attaches to the presenter in onResume
 * and detaches in onPause, so the list is reloaded on every resume. Item clicks go through
 * DeviceItemClickListener to openDevice, and clicks on the empty text go through
 * EmptyStateClickListener to addDevice. The presenter then calls back openDeviceSettings or
 * openNewDeviceSetup, which starts the matching activity.
 */
package app.ui.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base2.BaseScreenFragment;

import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;

import java.util.ArrayList;

public class DevicesFragment extends BaseScreenFragment implements DevicesView {
    public DevicesPresenter presenter;

    public TextView emptyView;

    public ListView listView;

    @Override
    public void openDeviceSettings(String deviceId) {
        Intent i = new Intent(getActivity(), JNDeviceSettingsActivity.class);
        // The device id is passed to the settings activity under this string key.
        i.putExtra("JUICE_BOX_ID_EXTRA_KEY", deviceId);
        getActivity().startActivity(i);
    }

    @Override
    public void openNewDeviceSetup() {
        Intent i = new Intent(getActivity(), ConnectNewMisaRelActivity.class);
        startActivity(i);
    }

    @Override
    public void showEmptyState() {
        listView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against a container; the root is later cast to ConstraintLayout.
        View rootView = inflater.inflate(R.layout.fragment_devices, null, false);
        ListView listView = (ListView)rootView.findViewById(R.id.devices_list_view);
        // Each required view is looked up by id. A missing one throws NullPointerException with
        // the view's resource name, so a layout mismatch fails immediately when the view is
        // created.
        if (listView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.devices_list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView textView = (TextView)rootView.findViewById(R.id.tv_empty_devices_list);
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.tv_empty_devices_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
        this.emptyView = textView;
        this.listView = listView;
        // Only the empty-state text gets a click listener here; list-item clicks are wired later
        // in showDevices.
        textView.setOnClickListener((View.OnClickListener)new EmptyStateClickListener(this));
        return (View)constraintLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with takeView in onResume, so the presenter holds this view only while the
        // fragment is resumed.
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView also loads and sorts the devices, then synchronously calls showDevices or
        // showEmptyState on this fragment.
        presenter.takeView(this);
    }

    @Override
    public void showDevices(ArrayList<String> deviceNames) {
        emptyView.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
        // A new adapter is built on each call. Row positions follow the presenter's sorted order,
        // which openDevice depends on to find the right device.
        DeviceListAdapter adapter = new DeviceListAdapter(getActivity(), deviceNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeviceItemClickListener(this));
    }

    @Override
    public String getScreenName() {
        return "Devices list screen";
    }
}
