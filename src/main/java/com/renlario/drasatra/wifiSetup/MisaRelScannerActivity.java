/*
 * The camera runs only between onResume and onPause, and each resume calls restartScan.
 * handleResult takes the first qualifying digit run in the scanned text. On a match it stops the
 * camera and calls connectToBox; otherwise it shows a dialog whose listeners receive this
 * activity.
 */
package com.renlario.drasatra.wifiSetup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.imagepicker.AlertDialogBuilder;
import app.wifisetup.handlers.BaseSetupActivity;
import app.wifisetup.handlers.ScannerCancelListener;
import app.wifisetup.handlers.ScannerPositiveClickListener;

import com.google.zxing.Result;
import com.renlario.juicenetenterprise.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a charger's code with the camera and adds the charger it names; a code without a charger
 * id is reported and scanning starts again.
 */
public class MisaRelScannerActivity extends BaseSetupActivity implements ZXingScannerView.ResultHandler {

    /**
     * A charger id: a run of at least 16 digits, alone or at the end of a link.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("(\\d{16,})");

    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this, null);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        frame.addView(scannerView);
        setContentView(frame);
        // The camera permission is requested once at creation, with request code 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restartScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        scannerView.stopCamera();
    }

    public void restartScan() {
        // The handler is set before the camera starts, so any result that arrives has somewhere to
        // go.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // find, not matches: a link ending in "/1234567890123456" yields "1234567890123456". The
        // greedy run takes all adjacent digits, and a run of 15 or fewer digits does not match.
        Matcher matcher = CODE_PATTERN.matcher(rawResult.getText());
        if (matcher.find()) {
            // Stopped first, so the camera is released while the box is being added.
            scannerView.stopCamera();
            connectToBox(matcher.group(1));
        } else {
            // Both the OK button and cancelling the dialog are handled, so either way of closing
            // it reaches a listener that holds this activity.
            new AlertDialogBuilder(this)
                    .setMessage(R.string.invalid_id_message)
                    .setPositiveButton(android.R.string.ok, new ScannerPositiveClickListener(this))
                    .setOnCancelListener(new ScannerCancelListener(this))
                    .show();
        }
    }
}
