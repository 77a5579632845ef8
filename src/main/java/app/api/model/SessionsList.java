/*
 * When the JSON omits "items", sessions stays the empty list set here, unlike LocationsList, whose
 * items stays null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of sessions.
 */
public class SessionsList extends ItemsResponse {
    @SerializedName("items")
    private List<SessionDetails> sessions = new ArrayList<>();

    public List<SessionDetails> getSessions() {
        return sessions;
    }
}
