/*
 * Drives the VIN scan screen. It starts the scanner or asks for the camera permission when a view
 * attaches, checks scanned text against a loose VIN pattern, and either returns the extracted VIN
 * or shows the invalid-VIN dialog. Each view call after attach first checks that the view is set
 * and still added.
 */
package app.vin.scan;

import app.device.add.LooseVinPattern;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VinScanPresenterImpl implements VinScanPresenter {
    public VinScanView view;

    public VinScanPresenterImpl(VinScanView view) {
        this.view = view;
    }

    @Override
    public void attachView(VinScanView vinScanViewH) {
        view = vinScanViewH;
        // The attached view must be a VinScanFragment, because only that class has
        // hasCameraPermission.
        if (!((VinScanFragment) view).hasCameraPermission()) {
            view.requestCameraPermission();
        } else {
            view.startScanner();
        }
    }

    @Override
    public void onPermissionDenied() {
        if(view != null && view.isViewAdded()) {
            view.finish();
        }
    }

    @Override
    public void onPermissionGranted() {
        if(view != null && view.isViewAdded()) {
            view.startScanner();
        }
    }


    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void onVinScanned(String vin) {
        // The instance is created lazily before the static pattern is read.
        if (LooseVinPattern.instance == null) {
            LooseVinPattern.instance = new LooseVinPattern();
        }
        Matcher matcher = LooseVinPattern.pattern.matcher(vin);
        // vin must not be null, since a matcher is built on it first; empty text also takes the
        // accepted path.
        if(vin.isEmpty() || matcher.find()) {
            if(view != null && view.isViewAdded()) {
                VinScanView targetView = view;
                if (LooseVinPattern.instance == null) {
                    LooseVinPattern.instance = new LooseVinPattern();
                }
                // pull the 17 character VIN out of the scanned text
                Matcher vinMatcher = Pattern.compile("(([A-HJ-NPR-Za-hj-npr-z]|[\\d]){17})").matcher(vin);
                String vinFormatted = vinMatcher.find() ? vinMatcher.group(1) : "";
                targetView.returnVin(vinFormatted);
                // The scanner is stopped after returnVin has asked the activity to finish.
                view.stopScanner();
            }
        } else {
            if(view != null && view.isViewAdded()) {
                view.showInvalidVinDialog();
            }
        }
    }

    @Override
    public void resumeScanning() {
        if(view != null && view.isViewAdded()) {
            view.startScanner();
        }
    }

    @Override
    public void takeView(Object view) {
    }
}
