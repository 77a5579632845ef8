package app.tesla.vehicle.select;

import android.view.View;

/**
 * Restarts scanning rather than closing, unlike the dismiss and return listeners.
 */
public final class NavigateBackClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public NavigateBackClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onRetry();
    }
}
