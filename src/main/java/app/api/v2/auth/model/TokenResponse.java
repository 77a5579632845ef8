package app.api.v2.auth.model;

import c.j.d.t.b;

/**
 * All fields start null. Only the id and refresh tokens have getters. expiresIn is boxed so it can
 * stay null.
 */
public class TokenResponse {

	@b("access_token")
	private String accessToken = null;

	@b("token_type")
	private String tokenType = null;

	@b("id_token")
	private String idToken = null;

	@b("expires_in")
	private Long expiresIn = null;

	@b("refresh_token")
	private String refreshToken = null;

	@b("state")
	private String state = null;

	public String getIdToken() {
		return this.idToken;
	}

	public String getRefreshToken() {
		return this.refreshToken;
	}

}
