/*
 * Sends clicks on the reset ownership button to the presenter's reload, which opens the pairing
 * reset dialog.
 */
package app.ui.wiring.details;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {

    public final AbstractDetailsView view;

    public ReloadClickListener(AbstractDetailsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.actions.reload();
    }
}
