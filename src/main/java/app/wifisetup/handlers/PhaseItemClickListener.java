/*
 * Marks the tapped row as the selected phase in SelectPhaseActivity's adapter and refreshes the
 * list so it redraws. SelectPhaseSaveClickListener reads selectedPosition later, where 0 means
 * three-phase input.
 */
package app.wifisetup.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.renlario.drasatra.wifiSetup.SelectPhaseActivity;

public final class PhaseItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectPhaseActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SelectPhaseActivity.PhaseAdapter phaseAdapter = this.activity.phaseAdapter;
        phaseAdapter.selectedPosition = position;
        phaseAdapter.notifyDataSetChanged();
    }

    public PhaseItemClickListener(SelectPhaseActivity selectPhaseActivity) {
        this.activity = selectPhaseActivity;
    }
}
