/*
 * Dagger factory that builds a Google sign-in client for default sign-in, requesting the user's
 * email and an ID token for the web client id held in the app's string resources.
 */
package app.signin.google;

import android.content.Context;

import com.renlario.juicenetenterprise.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

public final class GoogleSignInClientFactory implements Factory {

    public final Provider<Context> context;

    public GoogleSignInClientFactory(Provider<Context> contextProvider) {
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        Context context2 = this.context.get();
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(context2.getString(R.string.default_web_client_id)).requestEmail().build();
        GoogleSignInClient client = GoogleSignIn.getClient(context2, build);
        // A null client fails here with a NullPointerException instead of surfacing later in
        // whatever uses it.
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
