/*
 * Dagger factory that builds a new NotificationsPresenterImpl from the repository provider on
 * every get call. It caches nothing itself, so two get calls return two distinct presenters.
 */
package app.notifications;

import app.client.feature.data.notifications.NotificationsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsPresenterProvider implements Factory {
    public final Provider<NotificationsRepository> repositoryProvider;

    public NotificationsPresenterProvider(Provider<NotificationsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        NotificationsRepository notificationsRepository = this.repositoryProvider.get();
        return new NotificationsPresenterImpl(notificationsRepository);
    }
}
