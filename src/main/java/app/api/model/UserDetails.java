package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the v2 API. organization is an id, or the organization itself when included.
 */
public class UserDetails {
    @SerializedName("id")
    private String id = null;

    @SerializedName("organization")
    private Object organization = null;

    public String getId() {
        return id;
    }

    public Object getOrganization() {
        return organization;
    }
}
