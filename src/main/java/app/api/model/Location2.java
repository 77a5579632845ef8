package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The location a session took place at. It may arrive as a bare id, and then only id is set.
 */
public class Location2 implements Serializable {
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
