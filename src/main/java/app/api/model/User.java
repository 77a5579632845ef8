package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user as sessions refer to it when the user is included in the response.
 */
public class User {
    @SerializedName("id")
    private String id = null;

    public String getId() {
        return id;
    }
}
