/*
 * A base fragment that injects itself through Dagger when attached and exposes its injected
 * DispatchingAndroidInjector to fragments nested inside it. On each resume it reports a screen
 * view to Google Analytics, using the screen name supplied by the subclass.
 */
package app.ui.base2;

import android.content.Context;

import app.analytics.di.TrackerConfig;
import dagger.android.support.AndroidSupportInjection;

import com.google.android.gms.analytics.HitBuilders;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Objects;

public abstract class BaseScreenFragment extends LightningAlertFragment implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> injector;
    public TrackerConfig analytics;

    public abstract String getScreenName();

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injector and analytics fields are already
        // set before any attach-time code in the superclass uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerConfig config = analytics;
        String screenName = getScreenName();
        // A missing analytics config throws NullPointerException here, even when the screen name
        // is null.
        Objects.requireNonNull(config);
        // A null screen name skips tracking entirely. Otherwise the tracker's screen name is set,
        // and a screen-view hit carrying custom dimension 1, taken from the dimension source, is
        // sent.
        if (screenName != null) {
            config.tracker.setScreenName(screenName);
            config.tracker.send(((HitBuilders.ScreenViewBuilder) new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, config.dimensionSource.getCustomDimension())).build());
        }
    }
}
