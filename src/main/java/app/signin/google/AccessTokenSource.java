/*
 * Single source that fetches an access token for a Google account through the presenter's current
 * view and emits it. The result is an empty string when the account or view is null or the view
 * returns no token; an IOException or GoogleAuthException from the fetch is reported as an error.
 */
package app.signin.google;

import app.ui.base.UserPresenter;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

public final class AccessTokenSource implements SingleOnSubscribe {

    public final GoogleSignInAccount account;
    public final SocialSignInPresenter owner;

    public AccessTokenSource(GoogleSignInAccount account, SocialSignInPresenter signInPresenter) {
        this.account = account;
        this.owner = signInPresenter;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        GoogleSignInAccount account = this.account;
        UserPresenter presenter = this.owner;

        String string;
        try {
            String token = null;
            if (!(account == null)) {
                // The view is read when the Single is subscribed, not when this source is built,
                // and is cast to SignInView.
                SignInView view = (SignInView) presenter.view;
                if (view != null) {
                    token = view.fetchAccessToken(account);
                }
            }
            // An empty string stands in for a null token because a Single cannot emit null.
            string = token != null ? token : "";
            emitter.onSuccess(string);
        } catch (IOException e) {
            // tryOnError returns false once the subscriber is disposed. The error is then passed
            // to RxJavaPlugins.onError.
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
        } catch (GoogleAuthException e) {
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
        }
    }
}
