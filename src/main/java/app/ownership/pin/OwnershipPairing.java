/*
 * Drives the ownership reset and pairing flow for one device connection. showResetDialog asks for
 * confirmation; ResetConfirmListener then starts a CallbackRequest, stores it in resetTask, and
 * its progress reaches resetCallback. Status updates build a progress popup on first use and fill
 * its status line; the final reset result either reports an error or calls startPairing, which
 * asks the device for a string and routes the answer through pairCallback. Each outcome ends in
 * showResult, which notifies the listener, shows a toast and a dialog and turns the popup into a
 * finished state. The popup's cancel and dismiss listeners clear resetTask so late callbacks are
 * dropped.
 */
package app.ownership.pin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.box.cache.CallbackRequest;
import app.box.cache.Connection;
import app.core.BaseApplication2;
import app.device.add.AsyncResult;
import app.enterprise.common.UtilsKt;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

public class OwnershipPairing {
    public Activity activity;
    public Connection device;
    /**
     * Optional observer; showResult calls onError on it for both outcomes, and the popup's cancel
     * and dismiss handlers call onReset.
     */
    public PairingListener listener;
    /**
     * Progress popup, created on the first accepted status update and set back to null by the
     * cancel and dismiss listeners.
     */
    public AlertDialog popup;
    /**
     * The reset request in flight; callbacks whose result is not this exact object are treated as
     * stale and ignored.
     */
    public CallbackRequest resetTask;
    /**
     * Set when the confirmation dialog is shown; nothing in this class clears it.
     */
    public boolean resetting = false;
    /**
     * Receives reset progress: accept handles intermediate status strings and onResult the final
     * outcome.
     */
    public AsyncResult.FilteringResultCallback<Void, String> resetCallback = new AsyncResult.FilteringResultCallback<Void, String>() {
        @Override
        public boolean accept(String status, AsyncResult<Void> resetResult) {
            // The identity check against resetTask drops updates from a request that was cancelled
            // or replaced, and the finishing check keeps dialogs off a closing activity.
            if (!OwnershipPairing.this.activity.isFinishing() && OwnershipPairing.this.resetTask == resetResult) {
                if (OwnershipPairing.this.popup == null) {
                    View popupView = LayoutInflater.from(OwnershipPairing.this.activity).inflate(R.layout.pairing_popup, null);
                    // Tapping the status line starts the emulator for matching device ids
                    if (BaseApplication2.isEmulatorInstalled(OwnershipPairing.this.activity) && OwnershipPairing.this.device.getId().startsWith("3737")) {
                        popupView.findViewById(R.id.status).setOnClickListener(new StatusClickListener(OwnershipPairing.this));
                    }
                    OwnershipPairing.this.popup = new AlertDialogBuilder(OwnershipPairing.this.activity).setView(popupView).setNegativeButton(android.R.string.cancel, new PairingDismissListener(OwnershipPairing.this)).setOnCancelListener(new PairingCancelListener(OwnershipPairing.this)).show();
                    // Outside taps do not close the popup; only Cancel or back closes it, and both
                    // run listeners that clear the task.
                    OwnershipPairing.this.popup.setCanceledOnTouchOutside(false);
                }
                ((TextView) OwnershipPairing.this.popup.findViewById(R.id.status)).setText(status);
                // True marks the status as shown; false is returned when the update was filtered
                // out.
                return true;
            }
            return false;
        }

        @Override
        public void onResult(AsyncResult<Void> resetResult) {
            if (OwnershipPairing.this.activity.isFinishing() || OwnershipPairing.this.resetTask != resetResult) {
                return;
            }
            Exception error = resetResult.getError();
            // A failed reset is reported under the reset stage and pairing is not attempted.
            if (error != null) {
                OwnershipPairing ownershipPairing = OwnershipPairing.this;
                ownershipPairing.showResult(ownershipPairing.activity.getString(R.string.reset_ownership), error);
                return;
            }
            OwnershipPairing.this.startPairing(resetResult);
        }
    };
    /**
     * Last step of the flow: any pairing answer, success or failure, goes to showResult under the
     * pair stage; the returned string itself is not used.
     */
    public AsyncResult.ResultCallback<String> pairCallback = new AsyncResult.ResultCallback<String>() {
        @Override
        public void onResult(AsyncResult<String> pairResult) {
            if (OwnershipPairing.this.activity.isFinishing()) {
                return;
            }
            OwnershipPairing.this.showResult(OwnershipPairing.this.activity.getString(R.string.ownership_pair_with_jb), pairResult.getError());
        }
    };

    public interface PairingListener {
        void onReset();

        void onError(Exception exc);
    }

    /**
     * Requests a string from the device keyed by its own id and relabels the popup status; the
     * popup must already exist, which holds once a status update has passed through accept.
     */
    public void startPairing(AsyncResult<Void> resetResult) {
        this.device.fetchString(this.device.getId(), this.pairCallback);
        ((TextView) this.popup.findViewById(R.id.status)).setText(R.string.ownership_parring);
    }

    /**
     * Reports the outcome of a stage. The listener hears the error first, null on success. With an
     * error the text is its localized message, or the failed-to text followed directly by stage
     * with no separator when that message is null, and the popup gets a Close button and the error
     * icon; without one it shows the reset text, a Continue button and the done icon.
     */
    public void showResult(String stage, Exception error) {
        String buttonText;
        PairingListener pairingListener = this.listener;
        if (pairingListener != null) {
            pairingListener.onError(error);
        }
        String statusText = null;
        // Picks which icon stays visible: it starts as done and switches to error on failure.
        int i = R.id.done;
        if (error != null) {
            statusText = error.getLocalizedMessage();
            if (statusText == null) {
                statusText = this.activity.getString(R.string.ownership_failed_to) + stage;
            }
            buttonText = this.activity.getString(R.string.close);
            i = R.id.error;
        } else {
            buttonText = this.activity.getString(R.string.continue_string);
            statusText = this.activity.getString(R.string.ownership_was_rest);
        }
        Toast.makeText(this.activity, statusText, Toast.LENGTH_SHORT).show();
        // This dialog comes in addition to the toast and the popup update, and only its button
        // closes it.
        UtilsKt.createAlertDialog(this.activity, "", statusText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();
        AlertDialog alertDialog = this.popup;
        if (alertDialog != null) {
            // The Cancel button is relabelled Close or Continue here.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(buttonText);
            ((TextView) this.popup.findViewById(R.id.status)).setText(statusText);
            // Exactly one of the error and done icons stays visible.
            this.popup.findViewById(R.id.progress).setVisibility(View.GONE);
            this.popup.findViewById(R.id.error).setVisibility(i == R.id.error ? View.VISIBLE : View.GONE);
            this.popup.findViewById(R.id.done).setVisibility(i == R.id.done ? View.VISIBLE : View.GONE);
            ((ImageView) this.popup.findViewById(R.id.done)).setColorFilter(ContextCompat.getColor(this.activity, R.color.dark_violet), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Only asks for confirmation; the reset itself starts in ResetConfirmListener, while Cancel
     * does nothing beyond closing the dialog.
     */
    public void showResetDialog() {
        this.resetting = true;
        new AlertDialogBuilder(this.activity).setTitle(R.string.ownership_reset).setMessage(R.string.reset_owner_message).setPositiveButton(R.string.reset, new ResetConfirmListener(this)).setNegativeButton(android.R.string.cancel, new ResetCancelListener(this)).show();
    }

    public OwnershipPairing(Activity activity, Connection device) {
        this.activity = activity;
        this.device = device;
    }
}
