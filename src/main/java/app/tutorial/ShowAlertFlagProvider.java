/*
 * Dagger factory that reads the add-vehicle alert flag from the launching activity's intent on
 * each get call. The result is false when the extra is absent or set to false.
 */
package app.tutorial;

import android.content.Intent;

import com.renlario.juicenetenterprise.tutorials.TutorialsActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShowAlertFlagProvider implements Factory {
  public final Provider<TutorialsActivity> activityProvider;

  public ShowAlertFlagProvider(Provider<TutorialsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Intent intent = activityProvider.get().getIntent();
    boolean result =
        intent.hasExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT")
            && intent.getBooleanExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", false);
    // The primitive is boxed to Boolean, because get returns Object.
    return result;
  }
}
