/*
 * Toolbar navigation handler that closes the scanner dialog through its dismissSafely.
 */
package app.rfid.scanner;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ScannerDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismissSafely();
    }

    public DismissClickListener(ScannerDialogFragment scannerDialogFragment) {
        this.fragment = scannerDialogFragment;
    }
}
