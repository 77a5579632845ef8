package app.misarel.remote;

import com.google.gson.reflect.TypeToken;

import api.client.core.v2.model.ValidationError;

import java.util.List;

/**
 * Subclassing lets Gson see the element type of a rejected request's error list at runtime.
 */
public class ValidationErrorListType extends TypeToken<List<ValidationError>> {

    public ValidationErrorListType(MisaRelRemoteRepository repo) {
    }
}
