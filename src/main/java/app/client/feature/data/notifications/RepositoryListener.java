package app.client.feature.data.notifications;

import c.a.d.f0.notification.NotificationType;

import java.util.List;

/**
 * Hears each notification list the repository saves.
 */
public interface RepositoryListener {
    void setItems(List<NotificationType> items);
}
