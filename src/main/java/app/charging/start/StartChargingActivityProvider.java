/*
 * Dagger factory that returns the start-charging activity from its wrapped provider unchanged,
 * typed as Object through the raw Factory interface.
 */
package app.charging.start;

import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartChargingActivityProvider implements Factory {

    public final Provider<StartChargingActivity> activityProvider;

    public StartChargingActivityProvider(Provider<StartChargingActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return activityProvider.get();
    }
}
