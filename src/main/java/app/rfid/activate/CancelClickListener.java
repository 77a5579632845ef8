/*
 * Finishes the fragment's host activity; it is set as the success dialog's OK action, so
 * acknowledging success leaves the screen.
 */
package app.rfid.activate;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final RfidActivateFragment fragment;

    public CancelClickListener(RfidActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().finish();
    }
}
