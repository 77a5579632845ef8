package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paging part of the list responses: nextCursor is sent back as "after" for the next page and is
 * null on the last one.
 */
public class ItemsResponse {
    @SerializedName("nextCursor")
    private String nextCursor = null;

    public String getNextCursor() {
        return nextCursor;
    }
}
