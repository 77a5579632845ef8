/*
 * Holds the storage and camera permission arrays plus helpers for asking about them. showRationale
 * shows a Snackbar whose OK action asks for both storage permissions through
 * StoragePermissionRequester, using request code 0. hasLocationPermission passes only when fine
 * and coarse location are both granted.
 */
package app.device.add;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.nispok.snackbar.Snackbar;

public class PermissionHelper
{
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    public static void showRationale(final Activity activity, String msg)
    {
        Context ctx = activity.getApplicationContext();
        // Built from the application context but shown on the activity passed in; the same
        // activity is kept by StoragePermissionRequester for the request.
        Snackbar dialog = Snackbar.with(ctx);
        dialog.text(msg);
        dialog.actionLabel(dialog.getContext().getString(android.R.string.ok));
        dialog.actionColor(Color.parseColor("#05c5cf"));
        dialog.actionListener(new StoragePermissionRequester(activity));
        dialog.show(activity);
    }

    public static boolean hasLocationPermission(Context ctx)
    {
        // True only when both fine and coarse location are granted.
        return ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
