/*
 * Touch handler that tells the presenter a touch ended on each ACTION_UP.
 */
package app.details;

import android.view.MotionEvent;
import android.view.View;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public final class DetailsTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) this.activity.presenter.releaseTouch();
        // Returning true consumes every event, so the view's own click and press handling never
        // sees it.
        return true;
    }

    public DetailsTouchListener(DrasaTraDetailsActivity activity) {
        this.activity = activity;
    }

    public final DrasaTraDetailsActivity activity;
}
