/*
 * Click handler that forwards the tap to the chargers presenter's listener as onActionClicked.
 * When no listener is set, the tap does nothing.
 */
package app.chargers.home;

import android.view.View;

public final class DeliveriesClickListener implements View.OnClickListener {
    public final MyChargersFragment fragment;

    public DeliveriesClickListener(MyChargersFragment myChargersFragment) {
        this.fragment = myChargersFragment;
    }

    @Override
    public final void onClick(View view) {
        MyChargersListener listener = this.fragment.getPresenter().listener;
        if (listener != null) {
            listener.onActionClicked();
        }
    }
}
