/*
 * Retrofit callback that merges a user's saved notification settings into a prepared map of
 * notification types, then reports every type in the map as a list. Each setting names a
 * notification type id and a delivery type id; where both ids resolve in the map, that delivery
 * type is marked enabled. The target ApiCallback and error handler come from the parent
 * CallbackHolder, and failures and unsuccessful responses are reported through that handler.
 */
package app.misarel.remote;

import c.a.d.f0.notification.DeliveryType;
import c.a.d.f0.notification.NotificationMetaParser;
import c.a.d.f0.notification.NotificationType;

import api.model.NotificationSettingModel;
import api.model.NotificationTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationStatusCallback implements Callback<NotificationSettingModel> {
    public final MisaRelRemoteRepository.CallbackHolder parent;
    public final HashMap modelMap;

    public StationStatusCallback(MisaRelRemoteRepository.CallbackHolder parent, HashMap modelMap) {
        this.parent = parent;
        this.modelMap = modelMap;
    }

    @Override
    public void onFailure(Call<NotificationSettingModel> call, Throwable throwable) {
        this.parent.callback.onError(this.parent.repository.errorHandler.fromThrowable(throwable));
    }

    @Override
    public void onResponse(Call<NotificationSettingModel> call, Response<NotificationSettingModel> response) {
        if (response.isSuccessful() && response.body() != null) {

            NotificationMetaParser parser = NotificationMetaParser.getInstance();
            HashMap notificationList = this.modelMap;
            NotificationSettingModel data = response.body();
            Objects.requireNonNull(parser);
            Objects.requireNonNull(data);

            // A null or empty settings list leaves every delivery type as the map had it and still
            // reports success.
            if (data.getSettings() != null && !data.getSettings().isEmpty()) {
                for (NotificationTypeModel modelSetting : data.getSettings()) {
                    // Settings whose type id is missing from the map, or whose delivery id is
                    // missing from that type, are skipped rather than added.
                    NotificationType typeSetting = (NotificationType) notificationList.get(modelSetting.getNotificationTypeId());
                    if (typeSetting != null) {
                        Integer key = modelSetting.getDeliveryTypeId();
                        HashMap<Integer, DeliveryType> deliveryTypes = typeSetting.deliveryTypes;

                        if (deliveryTypes == null) {
                            continue;
                        }

                        DeliveryType deliveryType = deliveryTypes.get(key);

                        if (deliveryType == null) {
                            continue;
                        }

                        // Only ever sets flags to true and changes the DeliveryType object held in
                        // the map, so the map passed in sees the change and any disabled state
                        // must come from how that map was built.
                        deliveryType.enabled = true;
                    }
                }
            }

            // The list follows the HashMap's iteration order, not the order of the ids.
            List notificationResult = new ArrayList(notificationList.values());
            this.parent.callback.onSuccess(notificationResult);

        } else {
            this.parent.callback.onError(this.parent.repository.errorHandler.fromResponse(response));
        }
    }
}
