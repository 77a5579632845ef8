/*
 * Click handler that reveals more_info_button inside the action view of the menu item and hides
 * the clicked view. It then swaps in the activity's countdown timer fragment with plain
 * replaceFragment rather than the slide variant.
 */
package app.charging.start;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.charge.wait.StartChargingFragment;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;

public final class ShowMoreInfoListener implements View.OnClickListener {
    public final MenuItem menuItem;
    public final StartChargingActivity activity;

    public ShowMoreInfoListener(final MenuItem menuItem, final StartChargingActivity activity) {
        this.menuItem = menuItem;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MenuItem lessInfoBtn = menuItem;
        StartChargingActivity it = activity;

        View actionView;
        Button lessInfoText;
        // If the menu item is null or has no action view, the button stays as it is, but the
        // clicked view is still hidden and the fragment is still replaced.
        if (lessInfoBtn != null && (actionView = lessInfoBtn.getActionView()) != null) {
            lessInfoText = actionView.findViewById(R.id.more_info_button);
        } else {
            lessInfoText = null;
        }

        if (lessInfoText != null) {
            lessInfoText.setVisibility(View.VISIBLE);
        }

        view.setVisibility(View.GONE);
        StartChargingFragment mCountdownTimerFragment = it.mCountdownTimerFragment;
        it.replaceFragment(mCountdownTimerFragment);

    }
}
