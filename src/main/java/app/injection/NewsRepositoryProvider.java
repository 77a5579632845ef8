/*
 * A Dagger Factory that creates a new NewsRepository on each get call, pointed at the news URL
 * currently stored in DeviceSettings. The ClientModule is checked only for being non-null.
 */
package app.injection;

import app.api.v2.news.NewsRepository;

import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NewsRepositoryProvider implements Factory {
    public final ClientModule module;
    public final Provider<DeviceSettings> settingsProvider;

    public NewsRepositoryProvider(ClientModule module, Provider<DeviceSettings> userDataRepositoryProvider) {
        this.module = module;
        this.settingsProvider = userDataRepositoryProvider;
    }

    @Override
    public Object get() {
        // The settings are fetched before the module null check, so a failure in the settings
        // provider is raised first. The URL is read again on every call, so a changed value
        // reaches the next repository that is created.
        DeviceSettings settings = settingsProvider.get();
        Objects.requireNonNull(this.module);
        String newsUrl = settings.getNewsUrl();
        return new NewsRepository(newsUrl);
    }
}
