/*
 * Shows a stop-charging confirmation dialog on click. Only the dialog's positive button stops
 * charging, through ChargingInfoSecondaryClickListener.
 */
package app.charging.detail;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.renlario.juicenetenterprise.R;

import app.ui.clicks.ActionDialogFragment;

public final class ChargingInfoStopDialogListener implements View.OnClickListener {
  public final ChargingFragment fragment;

  @Override public final void onClick(View view) {
    ChargingFragment fragment = this.fragment;
    ActionDialogFragment dialog = new ActionDialogFragment();
    // The tag lookup keeps a second tap from opening a second dialog; it works only because show
    // below uses the same "ACTION_DIALOG" tag.
    if (fragment.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG") == null) {
      dialog.title = fragment.getString(R.string.stop_charging_dialog_text);
      dialog.setSubtitle(fragment.getString(R.string.are_you_sure_you_want_to_stop_your_charging_session_text));
      dialog.iconResId = 2131230839;
      dialog.positiveLabel = fragment.getString(R.string.stop_text);
      dialog.positiveClickListener = new ChargingInfoSecondaryClickListener(fragment);
      dialog.negativeLabel = fragment.getString(android.R.string.cancel);
      // Cancel gets no listener of its own here.
      dialog.negativeClickListener = null;
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      dialog.show(childFragmentManager, "ACTION_DIALOG");
      // DialogFragment.show only schedules a transaction, so running it now lets a quick second
      // tap find the dialog by tag; otherwise both taps could pass the null check.
      childFragmentManager.executePendingTransactions();
    }
  }

  public ChargingInfoStopDialogListener(ChargingFragment fragment) {
    this.fragment = fragment;
  }
}
