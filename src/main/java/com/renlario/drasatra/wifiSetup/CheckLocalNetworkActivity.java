package com.renlario.drasatra.wifiSetup;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.wifisetup.handlers.BaseSetupActivity;
import app.wifisetup.ui.DeviceCheckSuccessFragment;

import com.renlario.juicenetenterprise.R;

/**
 * Shows the box found after the Wi-Fi setup ("device_id"); its next button adds that box.
 */
public class CheckLocalNetworkActivity extends BaseSetupActivity implements DeviceCheckSuccessFragment.Callback {

    public String nextStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        setContentView(frame);
        nextStep = getIntent().getStringExtra("device_id");
        if (savedInstanceState == null) {
            DeviceCheckSuccessFragment fragment = new DeviceCheckSuccessFragment();
            fragment.deviceId = nextStep;
            fragment.listener = this;
            getFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    /**
     * Adds the box with the given id to the account.
     */
    public void proceedTo(String deviceId) {
        connectToBox(deviceId);
    }
}
