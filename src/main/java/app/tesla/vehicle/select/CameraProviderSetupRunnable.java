/*
 * Finishes camera setup for the VIN scanner fragment. It takes the ProcessCameraProvider from the
 * future and builds a back-lens Preview drawn into the fragment's PreviewView. It adds an
 * ImageAnalysis use case that hands frames to a BarcodeTextAnalyzer, then binds both to the
 * fragment's lifecycle. The provider, analyzer and bound camera are written back into the owner's
 * fields, so the fragment and this runnable share that state. Any exception from the future or
 * from binding is logged, and the method then returns.
 */
package app.tesla.vehicle.select;

import android.util.Log;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.ui.binding.CameraBinding;
import app.camera.scan.BarcodeTextAnalyzer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraProviderSetupRunnable implements Runnable {
    /**
     * Static, so every instance shares one single-thread executor: analysis callbacks run off the
     * main thread, one frame at a time.
     */
    private static final ExecutorService ANALYSIS_EXECUTOR = Executors.newSingleThreadExecutor();
    public final VinScannerFragment owner;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public CameraProviderSetupRunnable(VinScannerFragment vinScannerFragment,
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        this.owner = vinScannerFragment;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override
    public final void run() {
        VinScannerFragment owner = this.owner;
        try {
            // get() blocks until the future completes and throws if it failed; the exception goes
            // to the catch, leaving the owner's fields as they were.
            owner.cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder()
                    .build();
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
            CameraBinding binding = owner.binding;
            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
            // The 1080x1920 size is only a target for CameraX, and KEEP_ONLY_LATEST drops frames
            // that arrive while the analyzer is busy, so results never lag behind a queue.
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(1080, 1920))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            // The listener gets the fragment itself, which is how scan results found by the
            // analyzer get back to the screen.
            owner.imageAnalyzer = new BarcodeTextAnalyzer(new VinScannerListener(owner));
            ExecutorService executor = ANALYSIS_EXECUTOR;
            BarcodeTextAnalyzer imageAnalyzer = owner.imageAnalyzer;
            Objects.requireNonNull(imageAnalyzer);
            imageAnalysis.setAnalyzer(executor, imageAnalyzer);
            ProcessCameraProvider cameraProvider = owner.cameraProvider;
            // The fragment acts as the LifecycleOwner, so the camera starts and stops with it;
            // analysis and preview are bound together in one call.
            owner.camera = cameraProvider != null
                    ? cameraProvider.bindToLifecycle(owner, cameraSelector, imageAnalysis, preview)
                    : null;
        } catch (Exception e) {
            // camera setup failures are logged
            Log.e("CameraProviderSetup", "Camera setup failed", e);
        }
    }
}
