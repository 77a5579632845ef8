/*
 * Supplies the location for the details screen by reading the list stored under LOCATION_MODEL_KEY
 * in the activity's intent and returning its first element.
 */
package app.charge.location;

import com.renlario.juicenetenterprise.location.details.LocationDetailsV2Activity;

import app.device.locations.LocationRecord;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;
import java.util.Objects;

public final class LocationModelProvider implements Factory {
   public final Provider<LocationDetailsV2Activity> activityProvider;

   public LocationModelProvider(Provider<LocationDetailsV2Activity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public Object get() {
      // The first entry of the location list passed to the activity.
      LocationRecord location = (LocationRecord)((List)this.activityProvider.get().getIntent().getSerializableExtra("LOCATION_MODEL_KEY")).get(0);
      // A missing extra or an empty list throws before this check is reached; a null first entry
      // fails here.
      Objects.requireNonNull(location, "Cannot return null from a non-@Nullable @Provides method");
      return location;
   }
}
