/*
 * When the Snackbar's action is tapped, requests the read and write storage permissions for the
 * stored activity with request code 0, so the result arrives in that activity's permission-result
 * callback.
 */
package app.device.add;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

public final class StoragePermissionRequester implements ActionClickListener
{
    public final Activity activity;

    public StoragePermissionRequester(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionClicked(Snackbar dialog)
    {
        ActivityCompat.requestPermissions(activity, PermissionHelper.STORAGE_PERMISSIONS, 0);
    }
}
