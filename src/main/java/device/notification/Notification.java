/*
 * Base of the six notification types. Each subclass supplies a key, and the constructor reads the
 * email and push flags from the JSON object under that key. toJson writes the flags back, and
 * copyFrom and equals work on them.
 */
package device.notification;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Notification {

    public boolean emailEnabled;
    public boolean pushEnabled;

    public abstract String getTitle();
    public abstract String getKey();

    @SneakyThrows
    public Notification(JSONObject json) {
        // getKey is called during construction, before subclass fields are initialised; this works
        // because each subclass returns a constant. A missing key or flag throws JSONException,
        // which SneakyThrows lets escape unchecked.
        final JSONObject value = json.getJSONObject(getKey());
        this.emailEnabled = value.getBoolean("email");
        this.pushEnabled = value.getBoolean("push");
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("email", this.emailEnabled);
        json.put("push", this.pushEnabled);
        return json;
    }

    public void copyFrom(Notification other) {
        this.emailEnabled = other.emailEnabled;
        this.pushEnabled = other.pushEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        return this.pushEnabled != ((Notification) obj).pushEnabled || this.emailEnabled != ((Notification) obj).emailEnabled ? false : true;
    }
}
