/*
 * Click handler that opens the system Wi-Fi network picker through the PICK_WIFI_NETWORK intent
 * action, without asking for a result.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.renlario.juicenetenterprise.b2c.add_juice_box.AddDrasaTraActivity;

public class PickWifiListener implements View.OnClickListener {
    public final AddDrasaTraActivity activity;

    public PickWifiListener(AddDrasaTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
    }
}
