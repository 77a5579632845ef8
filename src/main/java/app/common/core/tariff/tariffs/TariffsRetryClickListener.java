/*
 * Click handler that keeps the activity and, on every tap, calls its loadTariffsFromIntent. The
 * tapped view is not used.
 */
package app.common.core.tariff.tariffs;

import android.view.View;

import com.renlario.drasatra.electricity_tariff.tariffs.TariffsListActivity;

/**
 * Loads the tariffs of the screen's utility again.
 */
public final class TariffsRetryClickListener implements View.OnClickListener {
    public final TariffsListActivity activity;

    public TariffsRetryClickListener(TariffsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadTariffsFromIntent();
    }
}
