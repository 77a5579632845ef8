/*
 * Button handler that forwards each click to the details presenter's requestReload, reaching it
 * through the stored activity.
 */
package app.details;

import android.view.View;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public final class ActionButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        this.activity.presenter.requestReload();
    }

    public ActionButtonListener(DrasaTraDetailsActivity activity) {
        this.activity = activity;
    }

    public final DrasaTraDetailsActivity activity;
}
