/*
 * Gson TypeToken subclass that captures the generic type List<UnresolvedRFIDCard> so that list can
 * be deserialized.
 */
package app.misarel.remote;

import com.google.gson.reflect.TypeToken;

import app.api.model.UnresolvedRFIDCard;

import java.util.List;

public class StatusListTypeToken extends TypeToken<List<UnresolvedRFIDCard>> {

    public StatusListTypeToken(MisaRelRemoteRepository repo) {
    }
}
