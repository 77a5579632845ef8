/*
 * Click listener that clears the fragment's enable-dialog reference, then calls
 * onLocationPermissionRequired on the same fragment.
 */
package app.location.prompt;

import android.view.View;

public final class RetryLocationClickListener
  implements View.OnClickListener
{
  public final LocationPermissionFragment screen;
  
  public RetryLocationClickListener(LocationPermissionFragment paramLocationPermissionFragment)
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
    screen.onLocationPermissionRequired();
  }
}
