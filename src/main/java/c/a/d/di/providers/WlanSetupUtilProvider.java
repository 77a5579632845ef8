/*
 * Returns WlanManager.getInstance for the provided Application on each get, and the module is only
 * null-checked. Whether repeated calls yield the same manager depends on getInstance.
 */
package c.a.d.di.providers;

import android.app.Application;

import app.text.escape.WlanManager;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WlanSetupUtilProvider implements Factory {
  public final SetupDoneHelper module;

  public final Provider<Application> applicationProvider;

  public WlanSetupUtilProvider(SetupDoneHelper module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override public Object get() {
    SetupDoneHelper module = this.module;
    Application application = applicationProvider.get();
    Objects.requireNonNull(module);
    WlanManager wlanManager = WlanManager.getInstance(application);

    return wlanManager;
  }
}
