/*
 * Asks for the storage permissions again when the user taps the action on a Snackbar.
 */
package app.wifisetup.ui;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

/**
 * ActionClickListener here is the Snackbar library's imported interface, not the same-named class
 * in this package.
 */
public class PermissionRequestHandler implements ActionClickListener {
    public final Activity activity;

    public PermissionRequestHandler(final Activity act) {
        this.activity = act;
    }

    @Override
    public void onActionClicked(Snackbar permission) {
        ActivityCompat.requestPermissions(this.activity, PermissionConstants.storagePermissions, 0);
    }
}
