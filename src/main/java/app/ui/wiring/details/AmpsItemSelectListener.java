/*
 * Forwards the tapped amps entry to selectAmps, which starts the warning dialogs, then closes the
 * popup. The list is the one the popup's adapter shows, so positions line up.
 */
package app.ui.wiring.details;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class AmpsItemSelectListener implements AdapterView.OnItemClickListener {

    public final AbstractDetailsView view;
    public final ArrayList items;

    public AmpsItemSelectListener(AbstractDetailsView view, ArrayList items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.view.actions.selectAmps((String) this.items.get(position));
        this.view.ampsDialog.dismiss();
    }
}
