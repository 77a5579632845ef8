/*
 * Restarts scanning in MisaRelScannerActivity when its dialog is cancelled, for example by the
 * back key. ScannerPositiveClickListener does the same restart, so both ways of leaving the dialog
 * resume the scan.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import com.renlario.drasatra.wifiSetup.MisaRelScannerActivity;

import java.util.regex.Pattern;

public class ScannerCancelListener implements DialogInterface.OnCancelListener {
    public final MisaRelScannerActivity activity;

    public ScannerCancelListener(MisaRelScannerActivity misaRelScannerActivity) {
        this.activity = misaRelScannerActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        MisaRelScannerActivity misaRelScannerActivity = this.activity;
        Pattern pattern = MisaRelScannerActivity.CODE_PATTERN;
        misaRelScannerActivity.restartScan();
    }
}
