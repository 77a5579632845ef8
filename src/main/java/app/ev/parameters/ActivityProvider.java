/*
 * Dagger factory that returns the EV parameters activity from its wrapped provider as-is, typed as
 * Object through the raw Factory interface.
 */
package app.ev.parameters;

import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityProvider implements Factory {

    public final Provider<EvParametersV2Activity> activityProvider;

    public ActivityProvider(Provider<EvParametersV2Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return activityProvider.get();
    }
}
