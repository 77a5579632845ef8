package app.api.v2.auth;

import app.api.v2.auth.model.TokenRequest;
import app.api.v2.auth.model.TokenResponse;

import p.a0.o_2;
import p.d_2;

public interface AuthService {
    /**
     * Returns the call for a token request with the given body.
     */
    @o_2("oauth2/v3/token")
    d_2<TokenResponse> getToken(@p.a0.a TokenRequest tokenRequest);
}
