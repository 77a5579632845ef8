/*
 * Dagger factory that reads two boolean flags from the launching VinScannerActivity's intent and
 * wraps them in a new Configuration each time get() is called.
 */
package app.tesla.vehicle.select;

import android.app.Activity;
import android.content.Intent;

import app.config.Configuration;

import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VinScannerIntentFlagsProvider implements Factory {
    public final Provider<VinScannerActivity> activityProvider;

    public VinScannerIntentFlagsProvider(Provider<VinScannerActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public Object get() {
        Activity activity = activityProvider.get();
        Intent intent = activity.getIntent();
        // Missing extras default to false, so an intent carrying neither key gives
        // Configuration(false, false).
        boolean fromB2c = intent.getBooleanExtra("FROM_B2C_KEY", false);
        boolean skipAddLaterFlow = intent.getBooleanExtra("SKIP_ADD_LATER_FLOW_KEY", false);
        return new Configuration(fromB2c, skipAddLaterFlow);
    }
}
