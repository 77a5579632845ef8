/*
 * Dialog button handler that asks the details fragment's presenter to reload its data.
 */
package app.history.details;

import android.content.DialogInterface;

public final class ReloadClickListener implements DialogInterface.OnClickListener {
    public final HistorySessionDetailsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The presenter is fetched from the fragment at click time, not when the listener is
        // created.
        this.fragment.getMPresenter().reload();
    }

    public ReloadClickListener(HistorySessionDetailsFragment historySessionDetailsFragment) {
        this.fragment = historySessionDetailsFragment;
    }
}
