/*
 * Hosts a QR scanner in a frame below a toolbar and acts as the view that EnterCodePresenter
 * drives. onCreateView binds the layout, attaches itself to the presenter and builds a title whose
 * clickable part opens a QrCodeDialog for typing a code. The presenter decides when to check or
 * request camera permission, start the scanner and pause or resume decoding. Decoded text goes
 * through ScannedCodeListener to presenter.onCodeScanned. A device-ID failure shows a dialog whose
 * Retry button resends the code through onCodeEntered and whose Cancel button resumes scanning.
 * The camera is stopped in onPause and restarted in onResume, and the presenter is dropped in
 * onDestroy.
 */
package app.qrcode.entry;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.base2.BaseScreenFragment;
import app.ui.binding.FrameToolbarBinding;
import app.charger.ChargerSummary;
import app.util.ExtensionsKt;
import ui.text.StringDescription;
import c.a.d.pairing.qrcode.QrCodeDialog;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;

public class EnterCodeFragment extends BaseScreenFragment implements EnterCodeView, QrCodeDialog.DialogListener {
    /**
     * Set in onCreateView. The toolbar, frame, title and root views used by the other methods come
     * from it, so those methods must run after it is set.
     */
    public FrameToolbarBinding binding;
    /**
     * Holds the popup currently or most recently shown. showScanToast builds a new one only when
     * this is null or no longer showing.
     */
    public PopupWindow popup;
    /**
     * Not assigned here. It must be set before onCreateView, which calls takeView on it, and the
     * listeners call it directly.
     */
    public EnterCodePresenter presenter;
    /**
     * Null until startScanner runs, so pause, resume and the lifecycle methods check it first.
     */
    public QRCodeReaderView qrReaderView;
    /**
     * Created in onCreateView and reports back to this fragment as its listener.
     */
    public QrCodeDialog qrCodeDialog;

    @Override
    public void pauseScanning() {
        if (this.qrReaderView != null) {
            this.qrReaderView.setQRDecodingEnabled(false);
        }
    }

    @Override
    public void resumeScanning() {
        if (this.qrReaderView != null) {
            this.qrReaderView.setQRDecodingEnabled(true);
        }
    }

    @Override
    public void showScanToast() {
        // A popup still on screen blocks a new one, so repeat calls within the five seconds a
        // toast is shown do nothing.
        if (this.popup == null || !this.popup.isShowing()) {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast_layout_with_title, null);
            this.popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popup.setAnimationStyle(android.R.style.Animation_Toast);
            this.popup.setElevation(5.0f);
            // Placed against the toolbar's parent view.
            this.popup.showAtLocation((View) this.binding.toolbar.getParent(), Gravity.BOTTOM, 0, 0);
            // Duration and interval are both 5000 ms, so onTick has no work and onFinish dismisses
            // whatever popup the field holds, if it is still showing, five seconds later.
            new CountDownTimer(5000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (EnterCodeFragment.this.popup != null && EnterCodeFragment.this.popup.isShowing()) {
                        EnterCodeFragment.this.popup.dismiss();
                    }
                }
            }.start();
        }
    }

    @Override
    public void requestPermission() {
        // 173 is the request code that onRequestPermissionsResult checks; the answer arrives
        // there.
        requestPermissions(new String[]{"android.permission.CAMERA"}, 173);
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public void finish() {
        // getActivity() returns null once the fragment is detached, so this must run while it is
        // attached.
        getActivity().finish();
    }

    @Override
    public void startScanner() {
        // Attaching the scanner layout to the frame makes inflate return the frame, and the reader
        // is then looked up inside it by id.
        this.qrReaderView = (QRCodeReaderView) getLayoutInflater().inflate(R.layout.qr_code_scanner, this.binding.frameLayout, true).findViewById(R.id.qr_decoder_view);
        this.qrReaderView.setOnQRCodeReadListener(new ScannedCodeListener(this));
        this.qrReaderView.setPreviewCameraId(0);
    }

    @Override
    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getScreenName() {
        return "QR code scanner Screen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanner, container, false);
        // i tracks the id being looked up so the exception below names the first missing view; for
        // example, with only the toolbar absent, i is R.id.toolbar when the throw runs.
        int i = R.id.enter_code;
        TextView textView = view.findViewById(R.id.enter_code);
        if (textView != null) {
            i = R.id.scanner_container;
            FrameLayout frameLayout = view.findViewById(R.id.scanner_container);
            if (frameLayout != null) {
                i = R.id.toolbar;
                Toolbar toolbar = view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    this.binding = new FrameToolbarBinding((ConstraintLayout) view, textView, frameLayout, toolbar);
                    // Attached only after binding is set, because presenter callbacks such as
                    // startScanner use binding.frameLayout.
                    this.presenter.takeView(this);
                    // The action bar is set up only when the host is an AppCompatActivity;
                    // otherwise the toolbar is left as a plain view.
                    if (getActivity() instanceof AppCompatActivity) {
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        activity.setSupportActionBar(this.binding.toolbar);
                        // Not null here, because setSupportActionBar was just called with a
                        // toolbar.
                        ActionBar supportActionBar = activity.getSupportActionBar();
                        supportActionBar.setHomeAsUpIndicator(2131230848);
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                        supportActionBar.setDisplayShowTitleEnabled(false);
                    }
                    // The value 28 fills both format strings: the full title and the clickable
                    // part inside it.
                    Integer digitCount = Integer.valueOf(28);
                    // buildClickableText receives the whole title plus a description of its
                    // clickable part: the text, the dark_violet colour, the click listener and the
                    // bold span list.
                    SpannableString populateInfoText = ExtensionsKt.buildClickableText(String.format(getString(R.string.enter_qr_code), new Object[]{digitCount}), new StringDescription(String.format(getString(R.string.n_digit_code), digitCount), Integer.valueOf(getResources().getColor(R.color.dark_violet)), new EnterCodeClickListener(this), new ErrorSpanList(this)));
                    // Without LinkMovementMethod the TextView does not pass taps to the clickable
                    // span, and the dialog could not be opened.
                    this.binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
                    this.binding.titleView.setText(populateInfoText);
                    // Must exist before the title can be tapped, because EnterCodeClickListener
                    // uses it without a null check.
                    this.qrCodeDialog = new QrCodeDialog();
                    this.qrCodeDialog.listener = this;
                    return this.binding.rootView;
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id held in i into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        // Detaches this view from the presenter before the fragment's own teardown.
        this.presenter.dropView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.qrReaderView != null) {
            this.qrReaderView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 173) {
            // An empty result array is treated as denied, and so is any first result other than
            // PERMISSION_GRANTED.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.presenter.onPermissionDenied();
            } else {
                this.presenter.onPermissionGranted();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.qrReaderView != null) {
            // The reader's camera is restarted before decoding is turned back on. resumeScanning
            // does nothing when no reader exists yet.
            this.qrReaderView.startCamera();
        }
        resumeScanning();
    }

    @Override
    public void openStationsMap() {
        startActivity(new Intent(getActivity(), StationsMapActivity.class));
    }

    @Override
    public void openDeviceDetails(ChargerSummary device) {
        Intent intent = new Intent(getActivity(), DeviceDetailsActivity.class);
        // DeviceDetailsActivity reads the summary from the DEVICE_MODEL extra.
        intent.putExtra("DEVICE_MODEL", device);
        startActivity(intent);
    }

    @Override
    public void showDeviceIdError(String message, String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.cant_get_device_id_title);
        builder.setMessage(message);
        // Retry hands the same code back to the presenter; Cancel only re-enables decoding.
        builder.setPositiveButton(R.string.retry, new EnterCodeDialogListener(this, code));
        builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
        builder.show();
    }
}
