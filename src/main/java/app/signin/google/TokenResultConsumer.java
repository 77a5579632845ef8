package app.signin.google;

import c.a.d.f0.auth.GrantType;
import app.obriza.news.list.NewsFragmentUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.reactivex.functions.BiConsumer;

public final class TokenResultConsumer implements BiConsumer {
    public final GoogleSignInAccount account;
    public final SocialSignInPresenter owner;

    public TokenResultConsumer(GoogleSignInAccount account, SocialSignInPresenter presenter) {
        this.account = account;
        this.owner = presenter;
    }

    /**
     * token is the emitted token and error is the failure; only one of them is set.
     */
    @Override
    public final void accept(Object token, Object error) {
        SocialSignInPresenter presenter = this.owner;
        String accessToken = (String) token;
        Throwable th = (Throwable) error;
        // An error is only printed. With no token, the empty check below then stops sign-in.
        if (th != null) {
            th.printStackTrace();
        }
        String email;
        email = this.account.getEmail();
        // Both the email and the token must be non-empty. Otherwise it returns silently with no
        // error shown.
        if ((email == null || email.length() == 0) || (accessToken == null || accessToken.length() == 0)) {
            return;
        }
        // mask 8: the last argument takes its default value
        NewsFragmentUtils.authenticate(presenter, GrantType.GOOGLE, this.account.getEmail(), accessToken, null, 8, null);
    }
}
