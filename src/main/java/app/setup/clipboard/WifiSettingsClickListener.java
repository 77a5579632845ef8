/*
 * Click handler for manual setup that logs the step and opens the system Wi-Fi settings for a
 * result, which returns through onActivityResult with the activity's requestCode.
 */
package app.setup.clipboard;

import android.content.Intent;
import android.view.View;

import app.device.add.AppLog;

import com.renlario.wifisetup.manual_setup.ManualSetupInstallerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final ManualSetupInstallerActivity installerActivity;

    public WifiSettingsClickListener(ManualSetupInstallerActivity manualSetupInstallerActivity) {
        this.installerActivity = manualSetupInstallerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Throws if the listener was built with a null activity, before anything is logged.
        Intrinsics.checkNotNullParameter(this.installerActivity, "this$0");
        AppLog.logMessage("Open WiFi settings");
        this.installerActivity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), this.installerActivity.requestCode);
    }
}
