/*
 * Forwards taps on the add-later button to the fragment's presenter, which finishes the hosting
 * activity while the fragment is still attached.
 */
package app.selectcar;

import android.view.View;

public final class AddLaterClickListener implements View.OnClickListener {
    public final SelectNewCarFragment fragment;

    public AddLaterClickListener(SelectNewCarFragment selectNewCarFragment) {
        this.fragment = selectNewCarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.presenter.onAddLaterClicked();
    }
}
