/*
 * Turns a touch on the region field into onRegionClick on release. It consumes every touch, so the
 * field is not edited directly.
 */
package app.ui.wiring.details;

import android.view.MotionEvent;
import android.view.View;

public final class RegionTouchListener implements View.OnTouchListener {

    public final AbstractDetailsView view;

    public RegionTouchListener(AbstractDetailsView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.actions.onRegionClick();
        }
        return true;
    }
}
