/*
 * Wraps another API callback around a notification load. On success the list is first written to
 * the repository's notifications field, then handed on unchanged. Errors pass straight through,
 * and on failure nothing is stored.
 */
package app.client.feature.data.notifications;

import app.misarel.remote.ApiService;

import c.a.d.f0.notification.NotificationType;

import java.util.List;

/**
 * Keeps a loaded list in the repository before passing it on.
 */
public class GetNotificationsCallbackWrapper extends ApiService.ApiCallback<List<NotificationType>> {
    public final NotificationsRepository repository;
    public final ApiService.ApiCallback callback;

    public GetNotificationsCallbackWrapper(NotificationsRepository repository, ApiService.ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NotificationType> result) {
        // Stored before forwarding, so getNotifications already returns the new list by the time
        // the wrapped callback runs.
        repository.notifications = result;
        callback.onSuccess(result);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
