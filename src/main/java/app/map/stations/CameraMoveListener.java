/*
 * On each camera move, reports the camera's target latitude and longitude, plus the visible
 * region, to the fragment's presenter as a MapCameraPosition.
 */
package app.map.stations;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import kotlin.jvm.internal.Intrinsics;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {
  public final StationsMapFragment fragment;

  @Override public final void onCameraMove() {
    StationsMapFragment fragment = this.fragment;
    GoogleMap map = fragment.map;
    // Nothing is reported while the map, its camera position or its target is null.
    if (map != null) {
      CameraPosition cameraPosition = map.getCameraPosition();
      if (cameraPosition != null) {
        LatLng target = cameraPosition.target;
        if (target != null) {
          // The map field is read again to get the projection, and region stays null if the map or
          // projection is missing.
          GoogleMap currentMap = fragment.map;
          VisibleRegion region = null;
          if (currentMap != null) {
            Projection projection = currentMap.getProjection();
            if (projection != null) {
              region = projection.getVisibleRegion();
            }
          }
          // If a target exists but no visible region could be got, this throws
          // NullPointerException instead of sending a position without a region.
          Intrinsics.checkNotNull(region);
          fragment.mPresenter.onCameraChanged(
              new MapCameraPosition(target.latitude, target.longitude, region));
        }
      }
    }
  }

  public CameraMoveListener(StationsMapFragment fragment) {
    this.fragment = fragment;
  }
}
