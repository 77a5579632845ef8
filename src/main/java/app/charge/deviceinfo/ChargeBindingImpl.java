/*
 * Builds a DeviceInfoDefaults implementation through a builder whose appComponent setter rejects
 * null. The constructor keeps nothing from the component, and each providesDeviceInfoPresenter
 * call returns a new DeviceInfoPresenter.
 */
package app.charge.deviceinfo;

import app.injection.AppComponent;

public final class ChargeBindingImpl implements DeviceInfoDefaults {
   public static final int DEFAULT_ID = 0;

   public ChargeBindingImpl(AppComponent component) {
   }

   public static Builder builder() {
      return new Builder();
   }

   public DeviceInfoPresenter providesDeviceInfoPresenter() {
      return new DeviceInfoPresenter();
   }

   public static final class Builder {
      private AppComponent appComponent;

      public Builder appComponent(AppComponent appComponent) {
         this.appComponent = java.util.Objects.requireNonNull(appComponent);
         return this;
      }

      /**
       * Calling build without first calling appComponent passes null, which the constructor
       * accepts.
       */
      public ChargeBindingImpl build() {
         return new ChargeBindingImpl(appComponent);
      }
   }
}
