/*
 * Click handler that continues manual setup at once when WlanManager reports isOnJuiceNetwork.
 * Otherwise it logs the step and opens the system Wi-Fi settings for a result.
 */
package app.setup.clipboard;

import android.content.Intent;
import android.view.View;

import app.device.add.AppLog;
import app.text.escape.WlanManager;

import com.renlario.wifisetup.manual_setup.ManualSetupInstallerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WifiSettingsOrContinueListener implements View.OnClickListener {
    public final ManualSetupInstallerActivity installerActivity;

    public WifiSettingsOrContinueListener(ManualSetupInstallerActivity manualSetupInstallerActivity) {
        this.installerActivity = manualSetupInstallerActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.installerActivity, "this$0");
        // The check runs on each click, so tapping again after the network changes can take the
        // continue branch.
        if (WlanManager.getInstance(this.installerActivity).isOnJuiceNetwork()) {
            this.installerActivity.continueSetup();
            return;
        }
        AppLog.logMessage("Open WiFi settings");
        // The result returns under the activity's requestCode.
        this.installerActivity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), this.installerActivity.requestCode);
    }
}
