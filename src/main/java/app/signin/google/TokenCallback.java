package app.signin.google;

import c.a.d.f0.auth.GrantType;
import app.obriza.news.list.NewsFragmentUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Keeps the presenter and the AccessToken value for the GraphRequest.GraphJSONObjectCallback
 * callback.
 */
public final class TokenCallback implements GraphRequest.GraphJSONObjectCallback {
    public final SocialSignInPresenter owner;
    public final AccessToken accessToken;

    public TokenCallback(SocialSignInPresenter presenter, AccessToken aVar) {
        this.owner = presenter;
        this.accessToken = aVar;
    }

    /**
     * Signs in with the email of the Facebook profile and the token; a profile without an email
     * stops here.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        String email = object != null ? object.optString("email") : "";
        if (email.length() == 0) {
            return;
        }
        NewsFragmentUtils.authenticate(this.owner, GrantType.FACEBOOK, email, this.accessToken.getToken(), null, 8, null);
    }
}
