/*
 * Keeps MinimalChargeActivity's chargeInfo text in step with the charge value being typed. Each
 * change parses the text as a double and hides chargeInfo when the value is zero. Otherwise it
 * shows buildChargeInfo for the value, capped at batteryCapacity.
 */
package app.minimalcharge.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.renlario.drasatra.minimal_charge.MinimalChargeActivity;

public class ChargeInputWatcher implements TextWatcher {

    public final MinimalChargeActivity activity;

    public ChargeInputWatcher(MinimalChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do here
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text changes nothing, so chargeInfo keeps its last state.
        if (!s.toString().isEmpty()) {
            double chargeMiles = 0;
            try {
                chargeMiles = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) { /* nothing to do here */ }

            if(chargeMiles != 0){
                activity.chargeInfo.setVisibility(View.VISIBLE);
                if(chargeMiles > activity.batteryCapacity){
                    // For example, with batteryCapacity 60, typing 75 puts 60 back in the field
                    // and builds chargeInfo from 60.
                    activity.valueInput.setText(String.valueOf(activity.batteryCapacity));
                    activity.chargeInfo.setText(activity.buildChargeInfo(activity.batteryCapacity));
                } else {
                    activity.chargeInfo.setText(activity.buildChargeInfo(chargeMiles));
                }
            } else {
                activity.chargeInfo.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing to do here
    }
}
