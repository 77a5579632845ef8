/*
 * Positive action for the rationale dialog that re-requests fine location with the fragment's
 * request code, only on API 23 and later.
 */
package app.ble.enable

import android.Manifest
import android.os.Build
import app.dialog.ActionDialog

class LocationPermissionRequester(val fragment: EnableBtFragment) : ActionDialog.PositiveActionListener {
    override fun onPositiveClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                fragment.locationPermissionRequestCode)
        }
    }
}
