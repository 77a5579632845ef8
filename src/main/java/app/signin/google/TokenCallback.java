package app.signin.google;

import c.h.k_2;

/**
 * Keeps the presenter and the c.h.a value for the k_2.d_2 callback.
 */
public final class TokenCallback implements k_2.d_2 {
    public final SocialSignInPresenter owner;
    public final c.h.a session;

    public TokenCallback(SocialSignInPresenter presenter, c.h.a aVar) {
        this.owner = presenter;
        this.session = aVar;
    }
}
