/*
 * Shows the minimum-charge layout while the watched switch is checked, and hides it as GONE,
 * taking no space, when it is unchecked.
 */
package app.minimalcharge.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.renlario.drasatra.minimal_charge.MinimalChargeActivity;

public class ChargeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final MinimalChargeActivity activity;

    public ChargeToggleListener(MinimalChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // Checking also forces minChargeSwitch on, so that switch ends up checked whichever
            // button fired this.
            activity.minChargeSwitch.setChecked(true);
            activity.minChargeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.minChargeLayout.setVisibility(View.GONE);
        }
    }
}
