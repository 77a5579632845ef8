/*
 * Groups the permission arrays used by the setup screens, plus a helper that asks for fine
 * location only when it is not yet granted.
 */
package app.wifisetup.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionConstants {
    /**
     * Requested together by PermissionRequestHandler, with request code 0.
     */
    public static final String[] storagePermissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * Returns at once if fine location is already granted. Otherwise it passes locationPermissions
     * to ActivityCompat.requestPermissions with 1.
     */
    public static void requestLocationPermission(final Activity act) {
        boolean permissionGranted = (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
        if (permissionGranted) {
            return;
        }
        // The answer arrives later in the activity's onRequestPermissionsResult with request code
        // 1, so callers cannot assume the permission is granted when this returns.
        ActivityCompat.requestPermissions(act, locationPermissions, 1);
    }
}
