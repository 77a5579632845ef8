/*
 * Dagger factory that reads the "SESSION_ID" string extra from the intent that launched the
 * start-charging activity, each time get is called.
 */
package app.charging.start;

import android.app.Activity;

import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionIdProvider implements Factory {

    public final Provider<StartChargingActivity> activityProvider;

    public SessionIdProvider(Provider<StartChargingActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = activityProvider.get();
        String stringExtra = activity.getIntent().getStringExtra("SESSION_ID");
        // A missing extra throws NullPointerException here, so injection fails rather than passing
        // null to whatever consumes the id.
        return Objects.requireNonNull(stringExtra);
    }
}
