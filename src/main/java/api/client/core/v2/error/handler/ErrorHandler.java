package api.client.core.v2.error.handler;

import android.content.Context;

import com.renlario.juicenetenterprise.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Turns a failed API call into the text shown to the user. A JSON error body is read for its
 * "message", then its OAuth-style "error_description" or "error"; without one the HTTP status text
 * is used, and without that the default error message.
 */
public class ErrorHandler {
    public final Context context;

    public ErrorHandler(Context context) {
        this.context = context;
    }

    public String fromResponse(Response<?> response) {
        ResponseBody body = response.errorBody();
        if (body == null) {
            return orDefault(response.message());
        }
        try {
            return fromErrorBody(body.string(), response.message());
        } catch (IOException e) {
            return orDefault(response.message());
        }
    }

    /**
     * fallback is used when the body carries no readable error.
     */
    public String fromErrorBody(String body, String fallback) {
        try {
            JSONObject json = new JSONObject(body);
            for (String key : new String[]{"message", "error_description", "error"}) {
                String text = json.optString(key, null);
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        } catch (Exception e) {
            // not a JSON object: fall back below
        }
        return orDefault(fallback);
    }

    /**
     * A failure without a response, e.g. no network: no connection message for I/O errors.
     */
    public String fromThrowable(Throwable t) {
        if (t instanceof IOException) {
            return context.getString(R.string.check_connection_message);
        }
        return orDefault(t.getLocalizedMessage());
    }

    private String orDefault(String text) {
        return text == null || text.isEmpty() ? context.getString(R.string.default_error_message) : text;
    }
}
