/*
 * Full-screen transparent dialog that shows a QR reader below a toolbar for the RFID screen. On
 * creation it tints the status bar toward the scanner background, and on dismiss it animates the
 * bar back. It fades in when its view is created, and onDismissed fades it out before the real
 * dismiss. A new reader view is inflated on every onResume, and its camera is stopped on onPause.
 * A successful read is handled by QrReadListener, and the toolbar's navigation button closes the
 * dialog through DismissClickListener.
 */
package app.rfid.scanner;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drag.theme.StatusBarTheme;
import app.drawer.TransparentDialogFragment;
import app.ui.animation.FadeAnimationsKt;
import app.ui.binding.FrameHeaderBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.renlario.juicenetenterprise.R;

public class ScannerDialogFragment extends TransparentDialogFragment {
    public static final int INITIAL_STATE = 0;
    public FrameHeaderBinding binding;
    /**
     * Not set here. QrReadListener casts it to RfidActivateFragment, so it must be one.
     */
    public ScannerCloseListener closeListener;
    /**
     * Replaced by a fresh reader on each onResume and null before the first.
     */
    public QRCodeReaderView qrReaderView;
    /**
     * Built in onCreateView; onDismiss uses it without a null check.
     */
    public StatusBarTheme statusBarTheme;
    /**
     * The activity's own status bar colour, read before the scanner tint is applied and given to
     * StatusBarTheme as its second colour.
     */
    public int statusBarColor;

    public interface ScannerCloseListener {
    }

    @Override
    public void onDismissed() {
        // The dialog is dismissed only when the fade-out reaches onAnimationEnd. The other callbacks
        // do nothing or just forward.
        FadeAnimationsKt.fadeOutView(getContext(), this.binding.rootView, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator, boolean isReverse) {
                // The platform default calls the one-argument onAnimationStart, which is empty.
                Animator.AnimatorListener.super.onAnimationStart(animator, isReverse);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ScannerDialogFragment fragment = ScannerDialogFragment.this;
                // Clears the inherited dismissed flag before dismiss() runs.
                fragment.dismissed = false;
                fragment.dismiss();
            }

            @Override
            public void onAnimationEnd(Animator animator, boolean isReverse) {
                // The platform default calls the one-argument onAnimationEnd, so the dialog is
                // dismissed whichever variant the animator uses.
                Animator.AnimatorListener.super.onAnimationEnd(animator, isReverse);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.rfid_scanner, viewGroup, false);
        // i follows each lookup so the exception names the first missing view; for example,
        // R.id.toolbar when only the toolbar is absent.
        int i = R.id.scanner_container;
        FrameLayout frameLayout = inflate.findViewById(R.id.scanner_container);
        if (frameLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar = inflate.findViewById(R.id.toolbar);
            if (toolbar != null) {
                this.binding = new FrameHeaderBinding((ConstraintLayout) inflate, frameLayout, toolbar);
                // The window resizes when the keyboard shows instead of panning.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Read before animateTo changes the bar, so it still holds the activity's own
                // colour.
                this.statusBarColor = getActivity().getWindow().getStatusBarColor();
                StatusBarTheme statusBarTheme = new StatusBarTheme(getActivity(), getResources().getColor(R.color.qr_scanner_background_color), this.statusBarColor);
                this.statusBarTheme = statusBarTheme;
                // The bar moves to lightPair on open; onDismiss moves it to darkPair.
                statusBarTheme.animateTo(statusBarTheme.lightPair);
                this.binding.toolbar.setNavigationOnClickListener(new DismissClickListener(this));
                return this.binding.rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        StatusBarTheme statusBarTheme = this.statusBarTheme;
        // Relies on onCreateView having already set statusBarTheme.
        statusBarTheme.animateTo(statusBarTheme.darkPair);
    }

    @Override
    public void onPause() {
        super.onPause();
        QRCodeReaderView qRCodeReaderView = this.qrReaderView;
        if (qRCodeReaderView != null) {
            // Only the reader's camera is stopped here. onResume inflates a fresh reader view instead
            // of restarting this one.
            qRCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the reader added by an earlier onResume so the frame holds only one.
        this.binding.frameLayout.removeAllViews();
        this.qrReaderView = (QRCodeReaderView) getLayoutInflater().inflate(R.layout.qr_code_scanner, this.binding.frameLayout, true).findViewById(R.id.qr_decoder_view);
        // Each new reader gets its own QrReadListener.
        this.qrReaderView.setOnQRCodeReadListener(new QrReadListener(this));
        this.qrReaderView.setPreviewCameraId(0);
        QRCodeReaderView qRCodeReaderView = this.qrReaderView;
        if (qRCodeReaderView != null) {
            // Decoding is turned on for the fresh reader; QrReadListener turns it off after a
            // read.
            qRCodeReaderView.setQRDecodingEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cast needs fade_in to be an objectAnimator resource. The fade runs on the root view
        // each time the view is created.
        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.fade_in);
        animator.setTarget(this.binding.rootView);
        animator.start();
    }
}
