/*
 * Request body pairing an email with a refresh token, which Gson writes under the keys "email" and
 * "refreshToken"; both are fixed at construction.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("refreshToken")
    private String refreshToken;

    public LoginRequest(String email, String refreshToken) {
        this.email = email;
        this.refreshToken = refreshToken;
    }
}
