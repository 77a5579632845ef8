/*
 * Forwards taps on the manual-add button to the presenter, which opens the choose-car screen if
 * the fragment is still attached.
 */
package app.selectcar;

import android.view.View;

public final class ManualAddClickListener implements View.OnClickListener {
    public final SelectNewCarFragment fragment;

    public ManualAddClickListener(SelectNewCarFragment selectNewCarFragment) {
        this.fragment = selectNewCarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.presenter.onManualAddClicked();
    }
}
