package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The unit a session runs on, when the unit is included in the session response.
 */
public class SessionUnit {
    @SerializedName("id")
    private String id = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
