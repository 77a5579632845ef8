/*
 * Click handler that opens the system's app details settings page for this app, started for a
 * result so the fragment learns when the user comes back.
 */
package app.tesla.vehicle.select;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.device.RequestCode;

public final class OpenAppSettingsClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public OpenAppSettingsClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package" URI carrying the app's own package name picks this app's page;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
        // The request code lets the fragment's onActivityResult tell this return apart from other
        // results.
        fragment.startActivityForResult(intent, RequestCode.ACTION_APPLICATION_DETAILS_SETTINGS.getCode());
    }
}
