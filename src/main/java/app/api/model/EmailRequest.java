/*
 * Request body holding one email address, which Gson writes under the JSON key "email".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class EmailRequest {
    @SerializedName("email")
    private String email;

    public EmailRequest(String email) {
        this.email = email;
    }
}
