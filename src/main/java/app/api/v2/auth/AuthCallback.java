package app.api.v2.auth;

import app.api.v2.ResponseHandler;
import app.api.v2.auth.model.TokenResponse;

import p.d_2;
import p.f_2;
import p.t;

public class AuthCallback implements f_2<TokenResponse> {

	public final ResponseHandler callback;

	/**
	 * authService is accepted but never stored or used.
	 */
	public AuthCallback(AuthConfig authService,
	                    ResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public void b(d_2<TokenResponse> call, t<TokenResponse> response) {
		// A null body is reported as an error, so onSuccess always gets a TokenResponse object.
		if (!response.a() || response.b == null) {
			callback.onError(response.a.e);
		} else {
			callback.onSuccess((TokenResponse) response.b);
		}
	}

	@Override
	public void a(d_2<TokenResponse> call, Throwable t) {
		callback.onError(t.getMessage());
	}

}
