/*
 * A Dagger component interface that injects EnterpriseApplication and exposes the ApiService
 * binding to callers.
 */
package app.injection;

import app.misarel.remote.ApiService;

import com.renlario.juicenetenterprise.EnterpriseApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<EnterpriseApplication> {
    ApiService apiService();
}
