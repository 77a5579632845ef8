/*
 * Shows the device id after a successful device check, with a next button that moves the setup
 * flow on. The host sets deviceId and listener; deviceId must be set before the view is built,
 * while listener is read only when the button is clicked. The click is forwarded to
 * DeviceSuccessClickListener.
 */
package app.wifisetup.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.TitleButtonBinding;

import com.renlario.juicenetenterprise.R;

public class DeviceCheckSuccessFragment extends Fragment {


    /**
     * Has no methods; DeviceSuccessClickListener casts a non-null listener to
     * CheckLocalNetworkActivity, so only that activity works here.
     */
    public interface Callback {
    }

    public TitleButtonBinding binding;
    public Callback listener;

    public String deviceId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated with no parent. Each required view is checked, and a missing one throws with
        // its resource name instead of failing later on a null.
        final View root = inflater.inflate(R.layout.fragment_wifi_check_device_success, null, false);
        TextView deviceIdField = root.findViewById(R.id.device_id_field);
        if (deviceIdField == null) {
            String missingId = root.getResources().getResourceName(R.id.device_id_field);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        Button nextButton = root.findViewById(R.id.next_button);
        if (nextButton == null) {
            String missingId = root.getResources().getResourceName(R.id.next_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new TitleButtonBinding(((LinearLayout) root), deviceIdField, nextButton);
        deviceIdField.setText(deviceId);
        binding.button.setOnClickListener(new DeviceSuccessClickListener(this));
        return binding.root;
    }

}
