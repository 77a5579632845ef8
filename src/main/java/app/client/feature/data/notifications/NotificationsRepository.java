package app.client.feature.data.notifications;

import app.misarel.remote.ApiService;

import c.a.d.f0.notification.NotificationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last loaded notification settings, shared by the notification screens, and tells its
 * listeners about each saved change.
 */
public class NotificationsRepository {
    public final ApiService api;
    public final List<RepositoryListener> listeners = new ArrayList<>();
    public List<NotificationType> notifications;

    public NotificationsRepository(ApiService api) {
        this.api = api;
    }

    public List<NotificationType> getNotifications() {
        return notifications;
    }

    /**
     * Uploads the whole list; once saved it becomes the repository's list and goes to every
     * listener.
     */
    public void updateNotifications(final List<NotificationType> items, final ApiService.ApiCallback<Void> callback) {
        api.saveNotificationSettings(items, new ApiService.ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                notifications = items;
                for (RepositoryListener listener : new ArrayList<>(listeners)) {
                    listener.setItems(items);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
