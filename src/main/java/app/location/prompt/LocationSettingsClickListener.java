/*
 * Click listener that clears the fragment's enable-dialog reference and opens the system location
 * source settings screen for a result. That result comes back to the fragment's onActivityResult
 * tagged with the code from RequestCode.ACTION_LOCATION_SOURCE_SETTINGS.
 */
package app.location.prompt;

import android.content.Intent;
import android.view.View;

import app.device.RequestCode;

public final class LocationSettingsClickListener
  implements View.OnClickListener
{
  public final LocationPermissionFragment screen;
  
  public LocationSettingsClickListener(LocationPermissionFragment paramLocationPermissionFragment)
  {
    screen = paramLocationPermissionFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    LocationPermissionFragment localLocationPermissionFragment = screen;
    // Throws if no fragment was supplied, before any state changes.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localLocationPermissionFragment, "this$0");
    screen.getEnableDialog().dialog = null;
    screen.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
      RequestCode.ACTION_LOCATION_SOURCE_SETTINGS.getCode());
  }
}
