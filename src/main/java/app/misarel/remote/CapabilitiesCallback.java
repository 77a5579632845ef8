/*
 * Retrofit callback that turns a NotificationMeta response into a map of notification types keyed
 * by integer id and hands the map to an ApiCallback. Transport failures and non-200 responses
 * become messages through the repository's error handler. A body the parser rejects goes to the
 * repository's illegal-response delivery instead of onSuccess.
 */
package app.misarel.remote;

import c.a.d.f0.notification.NotificationMetaParser;
import c.a.d.f0.notification.NotificationType;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;

import api.model.NotificationMeta;

import java.net.HttpURLConnection;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapabilitiesCallback implements Callback<NotificationMeta> {
    public final MisaRelRemoteRepository service;
    public final ApiService.ApiCallback<HashMap<Integer, NotificationType>> callback;

    public CapabilitiesCallback(MisaRelRemoteRepository service, ApiService.ApiCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<NotificationMeta> call, Throwable throwable) {
        callback.onError(service.errorHandler.fromThrowable(throwable));
    }

    @Override
    public void onResponse(Call<NotificationMeta> call, Response<NotificationMeta> response) {
        // Tests the raw status for exactly 200, so other success codes such as 204 take the error
        // branch.
        if (response.raw().code() == HttpURLConnection.HTTP_OK) {
            HashMap<Integer, NotificationType> map = new HashMap<>();
            try {
                map = NotificationMetaParser.getInstance().parseNotificationMeta(response.body());
            } catch (IllegalServerResponseException e) {
                // Returns straight after delivery so onSuccess is not also called with the empty
                // placeholder map.
                MisaRelRemoteRepository.deliverIllegalResponse(service, callback);
                return;
            }
            callback.onSuccess(map);
        } else {
            callback.onError(service.errorHandler.fromResponse(response));
        }
    }
}
