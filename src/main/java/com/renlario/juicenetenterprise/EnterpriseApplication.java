/*
 * Sets up the application's dependency component and launch routing. onCreate builds the component
 * before the base class runs, because applicationInjector() hands that same component out. After
 * base setup it turns on crash reporting, registers a connectivity receiver and subscribes to the
 * default EventBus. onAppReady picks the first screen from the settings flags. logout signs out of
 * the provider matching the stored grant type, clears settings and empties the shared station
 * cache. An OpenVinScanner event opens the VIN scanner screen.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.analytics.di.AnalyticsModule;
import c.a.d.f0.auth.GrantType;
import app.cache.disk.CacheSettings;
import app.charger.StationItem;
import app.core.BaseApplication2;
import app.fileupload.di.UploadModule;
import app.injection.AppComponent;
import app.injection.DaggerAppComponent;
import app.injection.EmptyModule;
import app.injection.WifiSetupStepB4;
import app.injection.WifiSetupStepH4;
import c.a.d.di.providers.Marker2;
import app.misarel.remote.ServiceModule;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;
import app.settings2.PollerModule;
import app.settings2.StoreModule;
import app.support.log.LogSupportUtils;
import app.vin.scan2.OpenVinScanner;

import com.renlario.drasatra.StartActivity;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.receivers.NetworkChangeReceiver;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.start.experience_switcher.ExperienceSwitcherActivity;
import com.renlario.juicenetenterprise.tutorials.TutorialsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.facebook.login.LoginManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.internal.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseApplication extends BaseApplication2
{
    public AppComponent appComponent;
    public GoogleSignInClient googleSignInClient;
    public DeviceSettings deviceSettings;
    public DeviceInfoPoller deviceInfoPoller;
    /**
     * The receiver is created with the instance, so it already exists when onCreate registers it.
     */
    public NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

    @Override
    public String getAppTag()
    {
        return "com.renlario.juicenetenterprise";
    }

    /**
     * Started from the calling activity with no flags, so the charger list is stacked on the
     * caller's task.
     */
    @Override
    public void onAccountLinked(Activity context)
    {
        context.startActivity(new Intent(context, MyChargersActivity.class));
    }

    /**
     * Same target as onAccountLinked, plus a true "refresh_list_key" extra that the linked path
     * does not send.
     */
    @Override
    public void onAccountUnlinked(Activity context)
    {
        Intent i = new Intent(context, MyChargersActivity.class);
        i.putExtra("refresh_list_key", true);
        context.startActivity(i);
    }

    public void logout()
    {
        // The grant type must be read before deviceSettings.clear(), or the provider-specific sign-out
        // below would be skipped.
        GrantType mode = deviceSettings.getGrantType();
        // A null grant type skips provider sign-out and goes straight to clearing settings;
        // PASSWORD needs no extra step.
        if(mode != null)
        {
            switch(mode)
            {

            case PASSWORD: break;
            case GOOGLE: googleSignInClient.signOut(); break;
            case FACEBOOK: LoginManager.getInstance().logOut(); break;
            }
        }

        deviceSettings.clear();
        // cachedDevices is a static list, so clearing it in place empties it for every holder of
        // that reference. Listeners are notified only when something was removed; a null or empty
        // cache sends no notification.
        List<StationItem> stations = DeviceInfoPoller.cachedDevices;
        if(stations != null && !stations.isEmpty())
        {
            DeviceInfoPoller.cachedDevices.clear();
            deviceInfoPoller.notifyListeners(DeviceInfoPoller.cachedDevices);
        }
    }

    /**
     * Returns the component assigned in onCreate, so it is null if called before onCreate.
     */
    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector()
    {
        return appComponent;
    }

    @Override
    public Class<?> getMainActivityClass()
    {
        return HomeUnitDetailsActivity.class;
    }

    /**
     * The login class is the same charger list that account linking opens, and
     * HomeUnitDetailsActivity navigates up to it when a request is cancelled.
     */
    @Override
    public Class<?> getLoginActivityClass()
    {
        return MyChargersActivity.class;
    }

    @SuppressWarnings("CheckReturnValue")
    @Override
    public void onCreate()
    {
        // Dagger's builder check throws an IllegalStateException if the given requirement is null.
        Preconditions.checkBuilderRequirement(this, Application.class);
        StoreModule storeModule = new StoreModule();
        EmptyModule vinScannerModule = new EmptyModule();
        // Built before super.onCreate so applicationInjector() already returns a non-null component
        // if the base class asks for it during its own setup.
        appComponent = new DaggerAppComponent(storeModule, new PollerModule(), new CacheSettings(),
                new AnalyticsModule(), new ServiceModule(), new Marker2(), new LogSupportUtils(),
                new UploadModule(), vinScannerModule, new WifiSetupStepB4(), new WifiSetupStepH4(),
                this, null);

        super.onCreate();

        // enable Crashlytics data collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // CONNECTIVITY_ACTION broadcasts are delivered to networkReceiver, which is registered on
        // the application context after base setup.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        // Registering is what routes posted OpenVinScanner events to onMessageEvent. EventBus
        // throws on register if a class has no @Subscribe method, and onMessageEvent is this
        // class's only one.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers on the main thread, so startActivity runs on the UI thread whichever
     * thread posted the event.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenVinScanner params)
    {
        Context context = params.getActivityContext();
        boolean fromB2C = params.getFromB2C();
        boolean skipAddLaterFlow = params.getSkipAddLaterFlow();

        // Both booleans from the event are copied into extras under their own keys; the context
        // that starts the screen also comes from the event.
        Intent intent = new Intent(context, VinScannerActivity.class);
        intent.putExtra("FROM_B2C_KEY", fromB2C);
        intent.putExtra("SKIP_ADD_LATER_FLOW_KEY", skipAddLaterFlow);
        context.startActivity(intent);
    }

    /**
     * The checks run in priority order: DrasaTra experience first, even over a signed-in user;
     * then signed-in, split by the tutorials flag; then the experience switcher; otherwise native
     * sign-in. For example, a signed-in user with the DrasaTra flag set lands on StartActivity.
     * Each start comes from the application context, so NEW_TASK is required, and CLEAR_TASK drops
     * any screens already in the task.
     */
    @Override
    public void onAppReady()
    {
        if((deviceSettings.isDrasaTraExperience()))
        {
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
        else if((deviceSettings.isSignedIn()))
        {
            if(deviceSettings.shouldShowTutorials())
            {
                Intent intent = new Intent(this, TutorialsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(this, MyChargersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        else if((deviceSettings.canSwitchExperience()))
        {
            Intent intent = new Intent(this, ExperienceSwitcherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(this, NativeSignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
