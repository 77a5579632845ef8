package app.signin.google;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

/**
 * Keeps the presenter and the AccessToken value for the GraphRequest.GraphJSONObjectCallback
 * callback.
 */
public final class TokenCallback implements GraphRequest.GraphJSONObjectCallback {
    public final SocialSignInPresenter owner;
    public final AccessToken session;

    public TokenCallback(SocialSignInPresenter presenter, AccessToken aVar) {
        this.owner = presenter;
        this.session = aVar;
    }
}
