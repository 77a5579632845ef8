/*
 * The is_not_plugged_in_by notification adds an integer time to the email and push flags. The time
 * is read from the keyed object when present, written back by toJson, and copied and compared
 * along with the flags.
 */
package device.notification;

import app.core.BaseApplication2;

import com.renlario.juicenetenterprise.R;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class NotPluggedInNotification extends Notification {
    public static final Integer DEFAULT_TIME = 1320;
    public Integer time = DEFAULT_TIME;

    @SneakyThrows
    public NotPluggedInNotification(final JSONObject json) {
        super(json);

        // Field initialisers run only after the superclass constructor, so DEFAULT_TIME is already
        // set here. A stored time then replaces it.
        final JSONObject value = json.getJSONObject(getKey());
        if (value.has("time")) {
            this.time = value.getInt("time");
        }
    }

    @Override
    public String getTitle() {
        return BaseApplication2.instance.getString(R.string.is_not_plugged_in_item_ev_is_not_plugged_in_by);
    }

    @Override
    public String getKey() {
        return "is_not_plugged_in_by";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("time", this.time);
        return json;
    }

    @Override
    public void copyFrom(Notification notification) {
        // A notification of any other type is ignored entirely, including its flags.
        if (!(notification instanceof NotPluggedInNotification)) {
            return;
        }
        super.copyFrom(notification);
        this.time = ((NotPluggedInNotification) notification).time;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = super.equals(obj);
        if (!eq) {
            return false;
        }
        if (!(obj instanceof NotPluggedInNotification)) {
            return false;
        }

        return this.time.equals(((NotPluggedInNotification) obj).time);
    }
}
