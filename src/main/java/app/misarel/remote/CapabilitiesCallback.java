package app.misarel.remote;

import c.a.d.f0.notification.NotificationMetaParser;
import c.a.d.f0.notification.NotificationType;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;

import api.model.NotificationMeta;

import java.net.HttpURLConnection;
import java.util.HashMap;

import p.d_2;
import p.f_2;
import p.t;

/**
 * Parses notification metadata into an Integer-keyed map of NotificationType and reports it to the
 * callback.
 */
public class CapabilitiesCallback implements f_2<NotificationMeta> {
    public final RemoteRepository service;
    public final ApiService.ApiCallback<HashMap<Integer, NotificationType>> callback;

    public CapabilitiesCallback(RemoteRepository service, ApiService.ApiCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    /**
     * Transport failure with no response, so the message comes from the throwable.
     */
    @Override
    public void a(d_2<NotificationMeta> call, Throwable throwable) {
        callback.onError(service.errorHandler.failureMessage(throwable));
    }

    @Override
    public void b(d_2<NotificationMeta> call, t<NotificationMeta> response) {
        // Only exactly 200 counts as success. Any other code, including other 2xx, goes to
        // onError.
        if (response.a.d == HttpURLConnection.HTTP_OK) {
            HashMap<Integer, NotificationType> map = new HashMap<>();
            try {
                map = NotificationMetaParser.getInstance().parseNotificationMeta(response.b);
            } catch (IllegalServerResponseException e) {
                RemoteRepository.deliverIllegalResponse(service, callback);
            }
            callback.onSuccess(map);
        } else {
            // Non-200 replies get a message built from the response.
            callback.onError(service.errorHandler.responseMessage(response));
        }
    }
}
