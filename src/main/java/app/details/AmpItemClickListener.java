/*
 * Applies the max-amps value picked in the popup list, then closes the popup.
 */
package app.details;

import android.view.View;
import android.widget.AdapterView;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

import java.util.ArrayList;

public class AmpItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayList items;
    public final DrasaTraDetailsActivity activity;


    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // items is the same list the popup adapter shows, so position maps straight to the chosen
        // string.
        activity.presenter.setMaxAmps((String) items.get(position));
        activity.maxAmpsPopup.dismiss();
    }

    public AmpItemClickListener(DrasaTraDetailsActivity activity, ArrayList objs) {
        this.activity = activity;
        this.items = objs;
    }
}
