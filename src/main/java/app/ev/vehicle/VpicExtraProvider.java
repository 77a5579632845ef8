/*
 * Dagger factory that reads a VehicleFilter from the activity's launch intent extras under
 * "VPIC_EXTARA_KEY". It returns null when there are no extras or the key is absent.
 */
package app.ev.vehicle;

import android.os.Bundle;

import app.selectcar.VehicleFilter;

import com.renlario.juicenetenterprise.ev.models_list.EvModelsListActivity;

import javax.inject.Provider;

public final class VpicExtraProvider implements dagger.internal.Factory {
  public final Provider<EvModelsListActivity> activityProvider;

  public VpicExtraProvider(Provider<EvModelsListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public Object get() {
    EvModelsListActivity activity = activityProvider.get();

    VehicleFilter produced;
    if(activity.getIntent().getExtras() != null) {
      Bundle bundle = activity.getIntent().getExtras();
      if(bundle.containsKey("VPIC_EXTARA_KEY")) {
        bundle = activity.getIntent().getExtras();
        // A stored value that is not a VehicleFilter makes this cast throw ClassCastException,
        // while a null stored under the key comes back as null.
        produced = (VehicleFilter)bundle.getSerializable("VPIC_EXTARA_KEY");

      }else {
        produced = null;
      }
    } else {
      produced = null;
    }

    return produced;
  }
}
