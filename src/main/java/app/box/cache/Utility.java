package app.box.cache;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object representation of a utility record, with name and ID.
 */
public class Utility implements Serializable {
    public String id;
    public String name;

    /**
     * Creates an instance from the given JSON object.
     *
     * @param json the utility JSON record
     */
    @SneakyThrows
    public Utility(JSONObject json) {
        // Both keys are required: getString throws JSONException when one is missing, and
        // @SneakyThrows lets it leave the constructor unchecked.
        id = json.getString("utility_id");
        name = json.getString("utility_name");
    }

    /**
     * Converts this object to JSON.
     *
     * @return the encoded JSON object for this instance
     * @throws JSONException when there are errors encoding JSON
     */
    public JSONObject toJson() throws JSONException {
        // putOpt skips null values, so a null id or name leaves its key out of the result.
        return new JSONObject()
                .putOpt("utility_id", id)
                .putOpt("utility_name", name);
    }
}
