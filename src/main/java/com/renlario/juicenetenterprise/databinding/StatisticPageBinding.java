/*
 * Wraps the statistic_page layout and its ten text views. inflate finds the views by id in a fixed
 * order, fails at the first missing one, and hands them to the constructor as an array.
 */
package com.renlario.juicenetenterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public final class StatisticPageBinding {
    public final LinearLayout rootView;

    public final TextView session;

    public final TextView lifetime;

    public final TextView chargingState;

    public final TextView chargingCurrent;

    public final TextView chargingVoltage;

    public final TextView chargingPower;

    public final TextView chargingFrequency;

    public final TextView statsEnergy;

    public final TextView statsChargingTime;

    public final TextView statsSavingsMoney;

    /**
     * The array order has to match the id order in inflate: index 0 is session and index 9 is
     * statsSavingsMoney. An array shorter than ten throws ArrayIndexOutOfBoundsException.
     */
    public StatisticPageBinding(LinearLayout rootView, TextView[] views) {
        this.rootView = rootView;
        this.session = views[0];
        this.lifetime = views[1];
        this.chargingState = views[2];
        this.chargingCurrent = views[3];
        this.chargingVoltage = views[4];
        this.chargingPower = views[5];
        this.chargingFrequency = views[6];
        this.statsEnergy = views[7];
        this.statsChargingTime = views[8];
        this.statsSavingsMoney = views[9];
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates statistic_page with no parent; the exception names the first view that is absent.
     */
    public static StatisticPageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.statistic_page, null, false);
        // This order is the contract with the constructor's indexes, and reordering one without
        // the other swaps the fields.
        int[] ids = {R.id.session, R.id.lifetime, R.id.charging_state, R.id.charging_current,
                R.id.charging_voltage, R.id.charging_power, R.id.charging_frequency, R.id.stats_energy,
                R.id.stats_charging_time, R.id.stats_savings_money};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName gives the "package:type/name" form, so the message names the
                // layout id rather than a number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new StatisticPageBinding((LinearLayout) view, views);
    }
}
