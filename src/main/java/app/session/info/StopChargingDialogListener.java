/*
 * Click handler that opens a stop-charging confirmation dialog in the fragment's child fragment
 * manager and wires its positive button to a SessionInfoClickListener for the same fragment.
 */
package app.session.info;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.clicks.ActionDialogFragment;

import com.renlario.juicenetenterprise.R;

public final class StopChargingDialogListener implements View.OnClickListener {
    public final ChargingSessionFragment owner;

    public StopChargingDialogListener(final ChargingSessionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        ActionDialogFragment dialog = new ActionDialogFragment();
        // Nothing is shown if a fragment tagged ACTION_DIALOG already exists, so repeated taps
        // open only one dialog.
        if (owner.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG") == null) {
            dialog.title = owner.getString(R.string.stop_charging_dialog_text);
            dialog.setSubtitle(owner.getString(R.string.are_you_sure_you_want_to_stop_your_charging_session_text));
            // drawable resource shown in the dialog
            dialog.iconResId = 2131230839;
            dialog.positiveLabel = owner.getString(R.string.stop_text);
            dialog.positiveClickListener = new SessionInfoClickListener(owner);
            dialog.negativeLabel = owner.getString(android.R.string.cancel);
            dialog.negativeClickListener = null;
            FragmentManager childFragmentManager = owner.getChildFragmentManager();
            dialog.show(childFragmentManager, "ACTION_DIALOG");
            // Runs the show transaction at once, so the tag lookup above finds this dialog on a
            // click that follows immediately.
            childFragmentManager.executePendingTransactions();
        }
    }
}
