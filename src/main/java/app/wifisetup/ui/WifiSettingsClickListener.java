/*
 * Opens the system Wi-Fi settings screen from ManualSetupActivity and logs the action.
 */
package app.wifisetup.ui;

import android.content.Intent;
import android.view.View;

import app.device.add.AppLog;

import com.renlario.wifisetup.ManualSetupActivity;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final ManualSetupActivity activity;

    public WifiSettingsClickListener(
            ManualSetupActivity manualSetupActivity) {
        this.activity = manualSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        ManualSetupActivity hostActivity = activity;
        AppLog.logMessage("Open WiFi settings");
        // Started for a result with request code 614, so the outcome returns to the activity's
        // onActivityResult with that code.
        hostActivity.startActivityForResult((new Intent("android.settings.WIFI_SETTINGS")), 614);
    }
}
