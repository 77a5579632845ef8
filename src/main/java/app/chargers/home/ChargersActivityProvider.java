/*
 * Dagger factory that, on each get call, reports whether the chargers activity was launched with
 * the add-vehicle alert flag. It reads a boolean extra from the activity's intent and gives false
 * when that extra is absent.
 */
package app.chargers.home;

import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargersActivityProvider implements Factory {
    public final Provider<MyChargersActivity> activityProvider;

    public ChargersActivityProvider(Provider<MyChargersActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public Object get() {
        MyChargersActivity myChargersActivity = (MyChargersActivity) this.activityProvider.get();
        return Boolean.valueOf(myChargersActivity.getIntent().getBooleanExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", false));
    }
}
