package com.renlario.drasatra.wifiSetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.box.cache.BoxIdentifier;
import app.box.cache.BoxType;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.GeoPoint;
import app.box.cache.MisaRelDevice;
import app.util.ExtensionsKt;
import app.wifisetup.handlers.BaseSetupActivity;
import app.wifisetup.handlers.SetupDoneClickListener;
import app.wifisetup.handlers.SetupDoneEventCallback;
import app.wifisetup.handlers.SetupResultCallback;
import app.wifisetup.ui.WifiCredentialStore;

import com.renlario.juicenetenterprise.R;

/**
 * The end of the Wi-Fi setup of the box given as "device_id": its button adds the box to the
 * account, waiting for the phone to be back on a network first. The phone's location is then
 * sent to the box, and a European box goes on to choose its phase.
 */
public class SetupIsDoneActivity extends BaseSetupActivity {

    public static final int REQUEST_CODE = 0;

    public String boxId;

    /**
     * Waits until the phone is back on a network, then runs the action on the main thread.
     */
    public class NetworkWaitThread extends Thread {
        public final Runnable action;

        public NetworkWaitThread(Runnable action) {
            this.action = action;
        }

        @Override
        public void run() {
            try {
                while (!ExtensionsKt.isNetworkConnected(SetupIsDoneActivity.this)) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(action);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxId = getIntent().getStringExtra("device_id");
        TextView title = new TextView(this);
        title.setText(R.string.well_done);
        title.setGravity(Gravity.CENTER);
        Button doneButton = new Button(this);
        doneButton.setText(R.string.intro_setup_next_page_btn_text);
        doneButton.setOnClickListener(new SetupDoneClickListener(this));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(title);
        content.addView(doneButton);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        frame.addView(content);
        setContentView(frame);
    }

    @Override
    public void onDeviceSelected(Connection connection) {
        connection.fetchChargeState(new SetupResultCallback(this, connection));
    }

    /**
     * Sends the phone's last location to the box, then finishes the setup.
     */
    public void onBoxInfoLoaded(Connection box, DeviceInfo info) {
        if (info != null && WifiCredentialStore.lastLocation != null && box instanceof MisaRelDevice) {
            DeviceInfo located = new DeviceInfo(info);
            located.coordinates = new GeoPoint(WifiCredentialStore.lastLocation.getLatitude(),
                    WifiCredentialStore.lastLocation.getLongitude());
            ((MisaRelDevice) box).updateChargeFlag(located, SetupDoneEventCallback.INSTANCE);
        }
        if (BoxIdentifier.getBoxType(box.getId()) == BoxType.JUICE_BOX_EU) {
            startActivity(new Intent(this, SelectPhaseActivity.class).putExtra("box.id", box.getId()));
            finish();
        } else {
            postBoxEvent(box);
        }
    }
}
