/*
 * Builds a WifiSetupManager through WifiSetupFactory.create with the Application, then sets its
 * wifiInfo field to the provided WlanManager before returning it. Both providers are called on
 * each get, before the module null check.
 */
package c.a.d.di.providers;

import android.app.Application;

import app.wifisetup.ui.WifiSetupFactory;

import app.text.escape.WifiSetupManager;
import app.text.escape.WlanManager;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WlanSetupProvider implements Factory {
  public final SetupDoneHelper module;

  public final Provider<Application> applicationProvider;

  public final Provider<WlanManager> wlanSetupUtilProvider;

  public WlanSetupProvider(SetupDoneHelper module,
                           Provider<Application> applicationProvider,
                           Provider<WlanManager> wlanSetupUtilProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wlanSetupUtilProvider = wlanSetupUtilProvider;
  }

  @Override public Object get() {
    SetupDoneHelper module = this.module;
    Application application = applicationProvider.get();
    WlanManager wlanManager = wlanSetupUtilProvider.get();
    Objects.requireNonNull(module);
    WifiSetupManager wifiSetupManager =
      WifiSetupFactory.create(application);
    // The manager has no WlanManager until this assignment runs after create returns; the
    // wlanManager value itself is not null-checked.
    wifiSetupManager.wifiInfo = wlanManager;

    return wifiSetupManager;
  }
}
