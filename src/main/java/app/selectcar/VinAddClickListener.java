/*
 * Forwards taps on the VIN button to the presenter, which posts the event that opens the VIN
 * scanner while the fragment is attached.
 */
package app.selectcar;

import android.view.View;

public final class VinAddClickListener implements View.OnClickListener {
    public final SelectNewCarFragment fragment;

    public VinAddClickListener(SelectNewCarFragment selectNewCarFragment) {
        this.fragment = selectNewCarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.presenter.onVinAddClicked();
    }
}
