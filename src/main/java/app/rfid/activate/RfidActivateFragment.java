/*
 * Form screen for activating an RFID card by its number, with an optional camera scanner.
 * onCreateView binds the views by hand, adds empty-field checks to both inputs and creates the
 * reusable result and scanner dialogs. Button and scan-icon clicks go to the presenter. The
 * presenter calls back to show the scanner, ask for camera permission or show the success or error
 * dialog, and the permission result is routed back to it. The view is attached in onResume and
 * detached only in onDestroyView, so API results that arrive while the screen is paused still
 * reach these dialogs.
 */
package app.rfid.activate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.rfid.scanner.ScannerDialogFragment;
import app.ui.base2.BaseScreenFragment;
import app.ui.binding.InputFormBinding;
import app.ui.clicks.ActionDialogFragment;

import com.renlario.juicenetenterprise.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RfidActivateFragment extends BaseScreenFragment
        implements RfidActivateView, ScannerDialogFragment.ScannerCloseListener {
    /**
     * Set in onCreateView; the click listeners and text watchers read it.
     */
    public InputFormBinding viewBinding;
    /**
     * Created with each view and then reused; isAdded keeps it from being shown twice.
     */
    public ScannerDialogFragment scannerDialog;
    /**
     * One instance serves both success and error messages; its title, subtitle, icon and label are
     * overwritten before each show.
     */
    public ActionDialogFragment dialog;
    /**
     * Not assigned in this class; used by the click listeners, onResume, onDestroyView and the
     * permission result.
     */
    public RfidActivatePresenter presenter;

    @Override
    public void showSuccessDialog() {
        // Skips the call while the shared dialog is already on screen, so a second result cannot
        // show it again under the same tag.
        if (!dialog.isAdded()) {
            ActionDialogFragment dialog = this.dialog;
            dialog.title = getString(R.string.well_done);
            dialog.setSubtitle(getString(R.string.rfid_card_successfully_activated));
            // success icon resource
            dialog.iconResId = 2131231135;
            dialog.positiveLabel = getString(R.string.ok);
            // Its OK button finishes the host activity through CancelClickListener.
            dialog.positiveClickListener = new CancelClickListener(this);
            this.dialog.show(getChildFragmentManager(), "ACTION_DIALOG");
        }
    }

    @Override
    public void requestCameraPermission() {
        // 173 is the request code; onRequestPermissionsResult only reacts to results that carry
        // the same code.
        requestPermissions(new String[] {Manifest.permission.CAMERA}, 173);
    }

    @Override
    public void showErrorDialog(String message) {
        // Same guard as the success dialog; the message comes straight from the presenter's API
        // error callback.
        if (!dialog.isAdded()) {
            ActionDialogFragment dialog = this.dialog;
            dialog.title = getString(R.string.oops);
            dialog.setSubtitle(message);
            // error icon resource
            dialog.iconResId = 2131231112;
            dialog.positiveLabel = getString(R.string.ok);
            this.dialog.show(getChildFragmentManager(), "ACTION_DIALOG");
        }
    }

    @Override
    public void showScanner() {
        // The scanner uses its own tag, so it is tracked apart from the result dialog.
        if (!scannerDialog.isAdded()) scannerDialog.show(getChildFragmentManager(), "RFID_SCANNER_TAG");
    }

    @Override
    public boolean hasCameraPermission() {
        // The grant state is read on each call, so a permission revoked in settings is seen on the
        // next scan click.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rfid_activate_fragment, container, false);
        // id tracks the lookup in progress, so the exception below names the first missing view.
        // For example, a layout without the card number field reaches the throw with
        // R.id.card_number_text.
        int id =
                R.id.activate;
        Button button = view.findViewById(R.id.activate);
        if (button != null) {
            id = R.id.arrow;
            ImageView imageView = view.findViewById(R.id.arrow);
            if (imageView != null) {
                id = R.id.card_name;
                TextInputEditText firstInput = view.findViewById(R.id.card_name);
                if (firstInput != null) {
                    id = R.id.card_name_input_layout;
                    TextInputLayout firstLayout =
                            view.findViewById(R.id.card_name_input_layout);
                    if (firstLayout != null) {
                        id = R.id.card_number_input_layout;
                        TextInputLayout secondLayout =
                                view.findViewById(R.id.card_number_input_layout);
                        if (secondLayout != null) {
                            id = R.id.card_number_text;
                            TextInputEditText secondInput = view.findViewById(R.id.card_number_text);
                            if (secondInput != null) {
                                id = R.id.enter_rfid_card_number;
                                TextView textView = view.findViewById(R.id.enter_rfid_card_number);
                                if (textView != null) {
                                    InputFormBinding binding = new InputFormBinding(
                                            (ConstraintLayout) view,
                                            button,
                                            imageView,
                                            firstInput,
                                            firstLayout,
                                            secondLayout,
                                            secondInput,
                                            textView);
                                    // Stored before the watchers and listeners are added, because
                                    // their callbacks read viewBinding and not the local binding.
                                    viewBinding = binding;
                                    button.setOnClickListener(new ActivateClickListener(this));
                                    // Re-checks the number field after every edit: emptying it
                                    // shows the empty-field error, and typing sets an empty error
                                    // message.
                                    viewBinding.secondInput.addTextChangedListener(
                                            new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(
                                                        CharSequence s, int start, int count, int after) {}

                                                @Override
                                                public void onTextChanged(
                                                        CharSequence s, int start, int before, int count) {}

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    if (editable.toString().isEmpty()) {
                                                        viewBinding.secondLayout.setError(
                                                                getString(R.string.field_must_not_be_empty));
                                                    } else {
                                                        viewBinding.secondLayout.setError("");
                                                    }
                                                }
                                            });
                                    // The card name field gets the same check, but it only shows
                                    // errors; the activate button reads just the number field.
                                    viewBinding.firstInput.addTextChangedListener(
                                            new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(
                                                        CharSequence s, int start, int count, int after) {}

                                                @Override
                                                public void onTextChanged(
                                                        CharSequence s, int start, int before, int count) {}

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    if (editable.toString().isEmpty()) {
                                                        viewBinding.firstLayout.setError(
                                                                getString(R.string.field_must_not_be_empty));
                                                    } else {
                                                        viewBinding.firstLayout.setError("");
                                                    }
                                                }
                                            });
                                    // A new view gets new dialog instances, which replace those
                                    // from any earlier view.
                                    this.dialog = new ActionDialogFragment();
                                    ScannerDialogFragment scannerDialog = new ScannerDialogFragment();
                                    this.scannerDialog = scannerDialog;
                                    // Registers this fragment for the scanner's close callback.
                                    scannerDialog.closeListener = this;
                                    // Scan icon clicks go through the presenter, which checks
                                    // camera permission first.
                                    viewBinding.imageView.setOnClickListener(new ScanClickListener(this));
                                    return viewBinding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, the presenter's null-view checks drop API results and permission
        // callbacks.
        presenter.dropView();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored. An empty grantResults, as when the request
        // is interrupted, counts as denied. For example, grantResults of [PERMISSION_GRANTED]
        // opens the scanner through onPermissionGranted.
        if (requestCode == 173) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted();
            } else {
                presenter.onPermissionDenied();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches only; the presenter pushes no state to the form on resume, so the typed text
        // stays.
        presenter.takeView(this);
    }

    @Override
    public String getScreenName() {
        return "Activate RFID card";
    }
}
