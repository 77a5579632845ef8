package app.device.add;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class PermissionHelper
{
    /**
     * Both are asked for in a single request.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    /**
     * Builds the dialog from the application context. The StoragePermissionRequester set on it
     * requests storage permissions with code 0.
     */
    public static void showRationale(final Activity activity, String msg)
    {
        Context ctx = activity.getApplicationContext();
        c.m.a.b dialog = new c.m.a.b(ctx);
        dialog.i = msg;
        TextView textView = dialog.j;
        if (textView != null)
        {
            textView.setText(msg);
        }
        String okLabel = (String) (dialog.u = dialog.getContext().getString(android.R.string.ok));
        TextView actionView = dialog.k;
        if (actionView != null)
        {
            actionView.setText(okLabel);
        }
        dialog.v = Color.parseColor("#05c5cf");
        dialog.A = new StoragePermissionRequester(activity);
        dialog.f(activity);
    }

    public static boolean hasLocationPermission(Context ctx)
    {
        // True only when both fine and coarse location are granted; 0 is PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }
}
