/*
 * Dagger factory supplying the toolbar title TextView from the details activity's binding. If that
 * view is null, requireNonNull throws a NullPointerException with Dagger's non-null message
 * instead of passing null on.
 */
package app.locations.presenter;

import android.widget.TextView;

import com.renlario.juicenetenterprise.location.details.LocationDetailsV2Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class TitleViewProvider implements Factory<TextView> {

    public final Provider<LocationDetailsV2Activity> activityProvider;

    public TitleViewProvider(Provider<LocationDetailsV2Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TextView get() {
        return Objects.requireNonNull(activityProvider.get().binding.toolbarTitle,
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
