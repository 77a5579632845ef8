/*
 * Click handler that hides the clicked view, reveals less_info_button inside the action view of
 * the menu item, and slides the activity's session info fragment into place with
 * replaceFragmentSlide.
 */
package app.charging.start;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.session.info.ChargingSessionFragment;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;

public final class ShowLessInfoListener implements View.OnClickListener {
    public final MenuItem menuItem;
    public final StartChargingActivity activity;

    public ShowLessInfoListener(final MenuItem menuItem, final StartChargingActivity activity) {
        this.menuItem = menuItem;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MenuItem showMoreInfoBtn = menuItem;
        StartChargingActivity it = activity;

        view.setVisibility(View.GONE);

        View actionView;
        Button moreInfoText;
        // If the menu item is null or has no action view, the button is simply not revealed, and
        // the fragment swap below still runs.
        if (showMoreInfoBtn != null && (actionView = showMoreInfoBtn.getActionView()) != null) {
            moreInfoText = actionView.findViewById(R.id.less_info_button);
        } else {
            moreInfoText = null;
        }

        if (moreInfoText != null) moreInfoText.setVisibility(View.VISIBLE);

        ChargingSessionFragment mSessionInfoV2Fragment = it.mSessionInfoV2Fragment;

        // The fragment passed is whatever mSessionInfoV2Fragment holds on the activity at the
        // moment of the click.
        it.replaceFragmentSlide(mSessionInfoV2Fragment);

    }
}
