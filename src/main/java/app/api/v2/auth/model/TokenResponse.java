/*
 * Holds a token reply that Gson fills by its snake_case JSON names; each field stays null when its
 * key is absent, and getters expose only the ID token and refresh token.
 */
package app.api.v2.auth.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

	@SerializedName("access_token")
	private String accessToken = null;

	@SerializedName("token_type")
	private String tokenType = null;

	@SerializedName("id_token")
	private String idToken = null;

	@SerializedName("expires_in")
	private Long expiresIn = null;

	@SerializedName("refresh_token")
	private String refreshToken = null;

	@SerializedName("state")
	private String state = null;

	public String getIdToken() {
		return this.idToken;
	}

	public String getRefreshToken() {
		return this.refreshToken;
	}

}
