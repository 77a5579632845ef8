package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An organization as sessions and vehicles refer to it. It may arrive as a bare id, and then name
 * stays null.
 */
public class Organization {
    @SerializedName("id")
    private String id = null;

    @SerializedName("name")
    private String name = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
