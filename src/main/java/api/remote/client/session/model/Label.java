package api.remote.client.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * A session's label when it arrives as an object rather than plain text.
 */
public class Label {
    @SerializedName("text")
    private String text = null;

    public String getText() {
        return text;
    }
}
