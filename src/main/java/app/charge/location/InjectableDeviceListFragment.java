/*
 * Adds dependency injection to the device list fragment. Dagger fills its @Inject members when it
 * attaches, and the injected DispatchingAndroidInjector is exposed so fragments inside it can be
 * injected in turn.
 */
package app.charge.location;

import android.content.Context;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

public class InjectableDeviceListFragment extends DeviceListFragment implements HasAndroidInjector {
   @Inject
   public DispatchingAndroidInjector<Object> injector;

   @Override
   public AndroidInjector<Object> androidInjector() {
      return this.injector;
   }

   @Override
   public void onAttach(Context context) {
      // Injection runs before super.onAttach, so the members are set before any later lifecycle
      // callback.
      AndroidSupportInjection.inject(this);
      super.onAttach(context);
   }
}
