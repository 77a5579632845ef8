/*
 * Handles taps on history rows and forwards only chargeable ChargingSession items to the
 * fragment's presenter.
 */
package app.history.session2;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class SessionItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayList<TimedItem> items;
    public final HistoryFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row id, not the position, indexes into items, so the adapter's ids must match
        // indexes in this list.
        TimedItem timedItem = this.items.get((int) id);
        // Both checks must pass, so week marker rows and any item that is not a ChargingSession
        // are ignored.
        if (timedItem.isChargeable() && (timedItem instanceof ChargingSession)) {
            this.fragment.presenter.onSessionClick((ChargingSession) this.items.get((int) id));
        }
    }

    public SessionItemClickListener(HistoryFragment historyFragment, ArrayList<TimedItem> arrayList) {
        this.fragment = historyFragment;
        this.items = arrayList;
    }
}
