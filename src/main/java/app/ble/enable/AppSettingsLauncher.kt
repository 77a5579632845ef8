/*
 * Dialog positive action that opens the system app-details settings screen for the hosting
 * activity's package, where a denied permission can be granted.
 */
package app.ble.enable

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.ActionDialog

class AppSettingsLauncher(val fragment: EnableBtFragment) : ActionDialog.PositiveActionListener {
    override fun onPositiveClick() {
        fragment.startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", fragment.activity?.packageName, null)
        })
    }
}
