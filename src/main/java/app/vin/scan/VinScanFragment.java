/*
 * Camera screen that scans a barcode for a vehicle VIN and hands the text to its presenter. On
 * resume it attaches itself, and the presenter then either requests the camera permission or
 * starts the scanner. The camera is stopped on pause and the view is dropped on destroy. An
 * accepted VIN is returned to the host activity, which is then finished.
 */
package app.vin.scan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.imagepicker.AlertDialogBuilder;
import com.google.zxing.Result;

import com.renlario.juicenetenterprise.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Fragment used to scan a VIN barcode using the device camera
 */
public class VinScanFragment extends Fragment implements VinScanView, ZXingScannerView.ResultHandler {
    /**
     * Looked up in onViewCreated; it stays null before that, so the scanner methods check it.
     */
    public ZXingScannerView scannerView;
    /**
     * Injected through setPresenter; handleResult, the permission callback and the dialog button
     * use it without a null check, so it must be set before those run.
     */
    public VinScanPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner_vin, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Attaching on every resume restarts scanning after onPause stopped the camera.
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.dropView();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scannerView = view.findViewById(R.id.scanner_container);
        // The scanner view is looked up before ButterKnife binds this fragment.
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleResult(Result result) {
        // A non-null result is passed on as plain text; the presenter decides whether it is a
        // valid VIN.
        if (result != null) {
            presenter.onVinScanned(result.getText());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void setPresenter(VinScanPresenter obj) {
        presenter = obj;
    }

    @Override
    public void stopScanner() {
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void requestCameraPermission() {
        // The request code 173 must match the check in onRequestPermissionsResult.
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 173);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 173) {
            // An empty grant array, as when the request is interrupted, counts as denied, and the
            // presenter then finishes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted();
            }else{
                presenter.onPermissionDenied();
            }
        }
    }

    /**
     * This method is not on VinScanView; the presenter casts its view to this class to call it.
     */
    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isViewAdded() {
        return isAdded();
    }

    @Override
    public void showInvalidVinDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialogBuilder(getActivity());
        // The dialog cannot be dismissed, so the user must press OK, which resumes scanning.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(getString(R.string.add_car_vin_text));
        alertDialogBuilder
                .setMessage(getString(R.string.incorrect_vin_number))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                presenter.resumeScanning();
                            }
                        }
                )
        ;
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void startScanner() {
        if (scannerView != null) {
            // The handler is set before the camera starts, so the first decoded result reaches
            // handleResult.
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    public void returnVin(String vin) {
        // The VIN is put into the activity's own intent as the result data, with result code 300,
        // before the activity finishes.
        Intent intent = getActivity().getIntent();
        intent.putExtra("VIN_NUMBER_EXTRA_KEY", vin);
        getActivity().setResult(300, intent);
        getActivity().finish();
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void showLoadingIndicator() {
    }

}
