package api.client.core.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the error list a rejected request returns, e.g. [{"error": {"message": "..."}}].
 */
public class ValidationError {
    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
