/*
 * Turns a notification meta response into a map from notification type id to NotificationType.
 * Delivery methods and notification types are both passed through Gson into org.json objects whose
 * keys are numeric ids and whose values are names. Delivery methods are parsed first, because each
 * NotificationType is built with its own disabled copy of all of them. Format problems are raised
 * as IllegalServerResponseException.
 */
package c.a.d.f0.notification;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;
import com.google.gson.Gson;

import api.model.NotificationMeta;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMetaParser {

    public static NotificationMetaParser instance;

    /**
     * Created on the first call and reused after that.
     */
    public static NotificationMetaParser getInstance() {
        if (instance == null) {
            instance = new NotificationMetaParser();
        }

        return instance;
    }

    public HashMap<Integer, NotificationType> parseNotificationMeta(NotificationMeta response) throws IllegalServerResponseException {
        JSONObject deliveryTypes, notificationTypes;

        try {
            Gson gson = new Gson();

            // getAsJsonObject throws unless the value serialises to a JSON object, and a null
            // response fails here as well; the catch below handles both.
            deliveryTypes = new JSONObject(
                gson.toJsonTree(response.getDeliveryMethods()).getAsJsonObject().toString()
            );

            notificationTypes = new JSONObject(
                gson.toJsonTree(response.getNotificationTypes()).getAsJsonObject().toString()
            );
        }
        catch (Exception e) {
            throw new IllegalServerResponseException(
                "Wrong format for deliveryTypes in notification/meta response: " + e.getMessage()
            );
        }

        // Parsing deliveryMethods
        HashMap<Integer, DeliveryType> parsedDeliveryTypes = new HashMap<Integer, DeliveryType>();

        // Keys must be decimal integers, because the Integer.parseInt below throws
        // NumberFormatException, which escapes without being wrapped.
        for (Iterator<String> iterator = deliveryTypes.keys(); iterator.hasNext();) {
            String key = iterator.next();
            String value;

            try {
                value = deliveryTypes.getString(key);
            }
            catch (JSONException e) {
                throw new IllegalServerResponseException(
                    "Wrong format for deliveryTypes item in notification/meta response: " + e.getMessage()
                );
            }

            Integer deliveryId = Integer.parseInt(key);
            parsedDeliveryTypes.put(deliveryId, new DeliveryType(deliveryId, value));
        }

        // Parsing notificationTypes
        HashMap<Integer, NotificationType> parsedTypes = new HashMap<Integer, NotificationType>();

        for (Iterator<String> iterator = notificationTypes.keys(); iterator.hasNext();) {
            String key = iterator.next();
            String value;

            try {
                value = notificationTypes.getString(key);
            }
            catch (JSONException e) {
                throw new IllegalServerResponseException(
                    "Wrong format for notificationType item in notification/meta response: " + e.getMessage()
                );
            }

            Integer typeId = Integer.parseInt(key);
            // For example, delivery methods {"1":"Email","2":"Push"} and types {"10":"Charge
            // done"} give 10 mapped to a type that holds delivery types 1 and 2, both disabled.
            parsedTypes.put(typeId, new NotificationType(typeId, value, parsedDeliveryTypes));
        }

        return parsedTypes;
    }
}
