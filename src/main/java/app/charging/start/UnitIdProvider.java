/*
 * Dagger factory that reads the "UNIT_ID" string extra from the intent of the start-charging
 * activity, each time get is called.
 */
package app.charging.start;

import android.app.Activity;

import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UnitIdProvider implements Factory {

    public final Provider<StartChargingActivity> activityProvider;

    public UnitIdProvider(Provider<StartChargingActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = activityProvider.get();
        String stringExtra = activity.getIntent().getStringExtra("UNIT_ID");
        // A missing extra throws NullPointerException here, so injection fails instead of passing
        // null on.
        return Objects.requireNonNull(stringExtra);
    }
}
