/*
 * Chooses which charging history presenter to build based on device settings, and gives the
 * presenter both the settings and the history fragment. Each get() call builds a new presenter.
 */
package app.history.session2;

import app.settings2.DeviceSettings;
import app.charging.history.BaseHistoryPresenter;
import app.charging.history.ChargingHistoryPresenter;
import app.charging.history.DefaultHistoryPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class HistoryPresenterProvider implements Factory<ChargingHistoryPresenter> {
    public final Provider<HistoryFragment> historyFragmentProvider;
    public final HistoryModule module;
    public final Provider<DeviceSettings> deviceSettingsProvider;

    public HistoryPresenterProvider(HistoryModule historyModule, Provider<DeviceSettings> deviceSettingsProvider, Provider<HistoryFragment> historyFragmentProvider) {
        this.module = historyModule;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.historyFragmentProvider = historyFragmentProvider;
    }

    @Override
    public ChargingHistoryPresenter get() {
        HistoryModule historyModule = this.module;
        DeviceSettings deviceSettings = this.deviceSettingsProvider.get();
        // The fragment is taken from its provider before the choice is made, so both branches
        // receive it.
        HistoryFragment historyFragment = this.historyFragmentProvider.get();
        Objects.requireNonNull(historyModule);
        // Both flags must be true to get DefaultHistoryPresenter. If the feature is enabled but
        // not supported, or supported but not enabled, BaseHistoryPresenter is built instead.
        if (deviceSettings.isHistoryV2Enabled() && deviceSettings.isHistoryV2Supported()) {
            return new DefaultHistoryPresenter(deviceSettings, historyFragment);
        }
        return new BaseHistoryPresenter(deviceSettings, historyFragment);
    }
}
