/*
 * Builds a vertical column of four buttons in code. The first three each open one setup screen
 * through screenButton, and the fourth hands off to ManageMisaRelClickListener. The extra is read
 * only after the layout is set, so the screen exists before connectToBox runs.
 */
package com.renlario.drasatra.wifiSetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.wifisetup.handlers.BaseSetupActivity;
import app.wifisetup.handlers.ManageMisaRelClickListener;

import com.renlario.juicenetenterprise.R;
import com.renlario.wifisetup.ble.enable_bt.EnableBluetoothActivity;

/**
 * Starts adding a charger: set up its Wi-Fi over Bluetooth or through its hotspot, find it on the
 * local network, or add one that is already online. A "box.id" given by the caller is added
 * straight away.
 */
public class ConnectNewMisaRelActivity extends BaseSetupActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Buttons appear top to bottom in the order they are added here.
        content.addView(screenButton(R.string.add_charger, EnableBluetoothActivity.class));
        content.addView(screenButton(R.string.intro_wifi_manually_setup, IntroWiFiSetupB2CActivity.class));
        content.addView(screenButton(R.string.rescan_now, AddMisaRelFromLocalListActivity.class));
        Button manageButton = new Button(this);
        manageButton.setText(R.string.connect_new_already_online);
        manageButton.setOnClickListener(new ManageMisaRelClickListener(this));
        content.addView(manageButton);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        frame.addView(content);
        setContentView(frame);
        String boxId = getIntent().getStringExtra("box.id");
        // savedInstanceState is null only on first creation, so a rotation or restore does not add
        // the same box again.
        if (savedInstanceState == null && boxId != null) {
            connectToBox(boxId);
        }
    }

    /**
     * Starts the screen with a plain explicit Intent that carries no extras, and keeps this
     * activity on the back stack.
     */
    private Button screenButton(int text, final Class<?> screen) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer class is named because inside the anonymous listener, "this" is the
                // listener itself.
                startActivity(new Intent(ConnectNewMisaRelActivity.this, screen));
            }
        });
        return button;
    }
}
