package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a command that creates something: the id of what was created.
 */
public class Created {
    @SerializedName("id")
    private String id = null;

    public String getId() {
        return id;
    }
}
