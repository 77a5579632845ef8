/*
 * Dagger factory that reads the models list from the activity's launch intent extras under
 * "MODELS_EXTARA_KEY". It returns null when the intent has no extras or lacks that key.
 */
package app.ev.vehicle;

import android.os.Bundle;

import com.renlario.juicenetenterprise.ev.models_list.EvModelsListActivity;

import java.util.List;

import javax.inject.Provider;

public final class ModelsExtraProvider implements dagger.internal.Factory {
  public final Provider<EvModelsListActivity> activityProvider;

  public ModelsExtraProvider(Provider<EvModelsListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public Object get() {
    // The activity is fetched from its provider on every get, and the intent extras are read fresh
    // each time.
    EvModelsListActivity activity = activityProvider.get();

    List models;
    if(activity.getIntent().getExtras() != null) {
      Bundle bundle = activity.getIntent().getExtras();
      if(bundle.containsKey("MODELS_EXTARA_KEY")) {
        bundle = activity.getIntent().getExtras();
        // A stored value that is not a List makes this cast throw ClassCastException, while a null
        // stored under the key comes back as null.
        models = (List)bundle.getSerializable("MODELS_EXTARA_KEY");

      }else {
        models = null;
      }
    } else {
      models = null;
    }

    return models;
  }
}
