/*
 * Builds the initial map marker from the StationsMapActivity intent. It returns null when the
 * intent lacks either coordinate.
 */
package app.map.stations;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;

import app.map.marker.MarkerModel;
import app.map.marker.MarkerType;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntentMarkerProvider implements Factory {
  public final Provider<StationsMapActivity> activityProvider;

  public IntentMarkerProvider(Provider<StationsMapActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = this.activityProvider.get();
    Intent intent = activity.getIntent();
    MarkerModel markerModel;
    // Both coordinate extras are required; having only one of them also gives null.
    if (intent.hasExtra("LATITUDE") && intent.hasExtra("LONGITUDE")) {
      String type = intent.getStringExtra("TYPE");
      // A missing TYPE falls back to MarkerType.UNKNOWN.
      if (type == null) {
        type = MarkerType.UNKNOWN.name();
      }
      // valueOf throws IllegalArgumentException for any TYPE string that names no MarkerType
      // constant.
      MarkerType markerType = MarkerType.valueOf(type);
      // TAG and TITLE are optional and may reach MarkerModel as null.
      String tag = intent.getStringExtra("TAG");
      String title = intent.getStringExtra("TITLE");
      // Since hasExtra was checked, these defaults apply only when the extra exists but is not
      // stored as a double.
      Double latitude = intent.getDoubleExtra("LATITUDE", 90.0);
      Double longitude = intent.getDoubleExtra("LONGITUDE", 135.0);
      Pair pair = new Pair<>(latitude, longitude);
      markerModel = new MarkerModel(markerType, tag, title, pair);
    } else {
      markerModel = null;
    }
    return markerModel;
  }
}
