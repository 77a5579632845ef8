package app.charge.deviceinfo;

import app.injection.AppComponent;

/**
 * Declares only DEFAULT_ID, fixed at zero, and keeps no state.
 */
public final class ChargeBindingImpl implements DeviceInfoDefaults {
   public static final int DEFAULT_ID = 0;

   public ChargeBindingImpl(AppComponent component) {
   }
}
