/*
 * Dagger factory returning the location records that the details activity received as the
 * serializable LOCATION_MODEL_KEY extra. The cast is unchecked, so element types are not verified
 * here. A missing extra fails at once with a NullPointerException carrying Dagger's non-null
 * message.
 */
package app.locations.presenter;

import app.device.locations.LocationRecord;

import com.renlario.juicenetenterprise.location.details.LocationDetailsV2Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;
import java.util.Objects;

public final class LocationModelProvider
    implements Factory<List<LocationRecord>> {

    public final Provider<LocationDetailsV2Activity> activityProvider;

    public LocationModelProvider(Provider<LocationDetailsV2Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public List<LocationRecord> get() {
        return Objects.requireNonNull(
            (List<LocationRecord>) activityProvider
                .get()
                .getIntent()
                .getSerializableExtra("LOCATION_MODEL_KEY"),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
