/*
 * Dialog button handler that closes the activity hosting a history details fragment. The activity
 * is looked up when the button is clicked, not when the listener is built.
 */
package app.history.details;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final HistorySessionDetailsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so finish() is skipped in that
        // case instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }

    public FinishClickListener(HistorySessionDetailsFragment historySessionDetailsFragment) {
        this.fragment = historySessionDetailsFragment;
    }
}
