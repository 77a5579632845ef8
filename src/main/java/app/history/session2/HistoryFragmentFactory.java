/*
 * Dagger-style factory that creates a new HistoryFragment on each get() call. It fills the
 * fragment's injected fields: the Android injector, the tracker config as analytics, and the
 * presenter.
 */
package app.history.session2;

import app.analytics.di.TrackerConfig;
import app.cache.disk.DateFormatter;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryFragmentFactory implements Factory<HistoryFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<DateFormatter> dateFormatterProvider;
    public final Provider<HistoryPresenter> presenterProvider;
    public final Provider<TrackerConfig> trackerConfigProvider;

    public HistoryFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<TrackerConfig> trackerConfigProvider, Provider<HistoryPresenter> presenterProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.injectorProvider = injectorProvider;
        this.trackerConfigProvider = trackerConfigProvider;
        this.presenterProvider = presenterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public HistoryFragment get() {
        HistoryFragment historyFragment = new HistoryFragment();
        historyFragment.injector = this.injectorProvider.get();
        historyFragment.analytics = this.trackerConfigProvider.get();
        // The presenter must be set before any lifecycle callback, because onViewCreated, onResume
        // and onDestroy call it without a null check.
        historyFragment.presenter = this.presenterProvider.get();
        this.dateFormatterProvider.get();
        return historyFragment;
    }
}
