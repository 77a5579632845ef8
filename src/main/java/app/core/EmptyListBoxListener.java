/*
 * Handles the result of a box list load for the empty-list screen. On both success and error it
 * recolors the screen's text view. When at least one box came back it opens the unit list screen,
 * while an empty list leaves the user where they are.
 */
package app.core;

import android.content.Intent;

import com.renlario.drasatra.EmptyListBoxActivity;
import com.renlario.drasatra.units.units_list.UnitListActivity;
import com.renlario.juicenetenterprise.R;

import app.box.cache.BoxManager;
import app.box.cache.Connection;

import java.util.List;

public class EmptyListBoxListener implements BoxManager.BoxListCallback {

    public final EmptyListBoxActivity activity;

    public EmptyListBoxListener(EmptyListBoxActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBoxesLoaded(List<Connection> boxes) {
        activity.binding.textView.setTextColor(activity.getResources().getColor(R.color.dark_violet));

        if (boxes.size() != 0){
            Intent intent = new Intent(activity, UnitListActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(String message) {
        activity.binding.textView.setTextColor(activity.getResources().getColor(R.color.dark_violet));
    }
}
