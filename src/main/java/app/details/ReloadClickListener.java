/*
 * Click handler that reloads details through the activity's detailsLoader, not through the
 * presenter's requestReload as ActionButtonListener does.
 */
package app.details;

import android.view.View;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public final class ReloadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        this.activity.detailsLoader.reload();
    }

    public ReloadClickListener(DrasaTraDetailsActivity activity) {
        this.activity = activity;
    }

    public final DrasaTraDetailsActivity activity;
}
