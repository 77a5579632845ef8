/*
 * Dialog button that finishes the hosting activity; used by the load-error dialog, which cannot
 * otherwise be cancelled.
 */
package app.ui.wiring.details;

import android.content.DialogInterface;

public final class FinishClickListener implements DialogInterface.OnClickListener {

    public final AbstractDetailsView view;

    public FinishClickListener(AbstractDetailsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.getActivity().finish();
    }
}
