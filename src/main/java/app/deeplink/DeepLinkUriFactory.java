package app.deeplink;

import android.net.Uri;

import com.renlario.juicenetenterprise.deeplink.ChargingQRLinkActivity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the data Uri from the intent of the launching
 * ChargingQRLinkActivity, for DeepLinkPresenterImpl to parse.
 */
public final class DeepLinkUriFactory implements Factory<Object> {
    public final Provider<ChargingQRLinkActivity> activityProvider;

    @Override
    public Object get() {
        Uri data = this.activityProvider.get().getIntent().getData();
        // If the activity was started without a data Uri, this throws a NullPointerException
        // instead of injecting null.
        Objects.requireNonNull(data, "Cannot return null from a non-@Nullable @Provides method");
        return data;
    }

    public DeepLinkUriFactory(Provider<ChargingQRLinkActivity> provider) {
        this.activityProvider = provider;
    }
}
