/*
 * Hands a Retrofit token call's result to a ResponseHandler: a successful reply with a body goes
 * to onSuccess as a TokenResponse.
 */
package app.api.v2.auth;

import app.api.v2.ResponseHandler;
import app.api.v2.auth.model.TokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthCallback implements Callback<TokenResponse> {

	public final ResponseHandler callback;

	public AuthCallback(AuthConfig authService,
	                    ResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
		if (!response.isSuccessful() || response.body() == null) {
			// An HTTP error status or empty body sends the status reason phrase to onError.
			callback.onError(response.raw().message());
		} else {
			callback.onSuccess((TokenResponse) response.body());
		}
	}

	@Override
	public void onFailure(Call<TokenResponse> call, Throwable t) {
		callback.onError(t.getMessage());
	}

}
