/*
 * Positive button of a MisaRelScannerActivity dialog. It calls restartScan, as
 * ScannerCancelListener does, so confirming and cancelling the dialog both return to scanning. The
 * button index passed in is ignored.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import com.renlario.drasatra.wifiSetup.MisaRelScannerActivity;

import java.util.regex.Pattern;

public class ScannerPositiveClickListener implements DialogInterface.OnClickListener {
    public final MisaRelScannerActivity activity;

    public ScannerPositiveClickListener(MisaRelScannerActivity misaRelScannerActivity) {
        this.activity = misaRelScannerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MisaRelScannerActivity misaRelScannerActivity = this.activity;
        Pattern pattern = MisaRelScannerActivity.CODE_PATTERN;
        misaRelScannerActivity.restartScan();
    }
}
