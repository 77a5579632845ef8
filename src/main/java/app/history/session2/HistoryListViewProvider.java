/*
 * Supplies the toolbar title TextView of ChargingHistoryActivity, read from the activity's binding
 * each time get() is called.
 */
package app.history.session2;

import android.widget.TextView;

import com.renlario.juicenetenterprise.history.list.ChargingHistoryActivity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class HistoryListViewProvider implements Factory<TextView> {
    public final HistoryModule module;
    public final Provider<ChargingHistoryActivity> activityProvider;

    public HistoryListViewProvider(HistoryModule historyModule, Provider<ChargingHistoryActivity> activityProvider) {
        this.module = historyModule;
        this.activityProvider = activityProvider;
    }

    @Override
    public TextView get() {
        HistoryModule historyModule = this.module;
        ChargingHistoryActivity chargingHistoryActivity = this.activityProvider.get();
        // The module is only checked for null here and adds nothing else.
        Objects.requireNonNull(historyModule);
        TextView titleView = chargingHistoryActivity.binding.toolbarTitle;
        // A null title view fails here with this message instead of being injected as null.
        Objects.requireNonNull(titleView, "Cannot return null from a non-@Nullable @Provides method");
        return titleView;
    }
}
