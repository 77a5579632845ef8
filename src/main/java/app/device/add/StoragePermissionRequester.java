package app.device.add;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionRequester implements c.m.a.j.a
{
    public final Activity activity;

    public StoragePermissionRequester(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Requests storage permissions with code 0, matching the direct request in
     * PickImageClickListener.
     */
    @Override
    public void a(c.m.a.b dialog)
    {
        ActivityCompat.requestPermissions(activity, PermissionHelper.STORAGE_PERMISSIONS, 0);
    }
}
