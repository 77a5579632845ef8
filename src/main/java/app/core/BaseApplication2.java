/*
 * Main Android application class that wires up preferences, the API client, analytics and push
 * tokens in onCreate, and tracks the activity lifecycle to start and stop background work. Static
 * helpers reach the single running instance through the inherited instance field, which the
 * constructor sets, so they work only after the application object exists. Created and started
 * activity counters drive BoxManager and LicenseChecker: work starts when the first activity
 * appears and stops when the last one goes away. Account linking, logout and restart all pass
 * through saveAccountToken, which keeps ApiClient.accountToken and the stored preference in step
 * and reloads billing data for the first box.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.juicenetenterprise.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;

import java.net.InetSocketAddress;
import java.util.List;

import org.json.JSONObject;

import app.analytics.Analytics;
import app.analytics.account.LinkDashboardFailedEvent;
import app.analytics.account.LinkDashboardSuccessEvent;
import app.api.v2.ApiClient;
import app.api.v2.CloudEvents;
import app.api.v2.LicenseChecker;
import app.api.v2.ServerSettings;
import app.box.cache.BillingDetails;
import app.box.cache.BoxInfo;
import app.box.cache.BoxManager;
import app.box.cache.ConfigInfo;
import app.box.cache.Connection;
import app.box.cache.MisaRelDevice;
import app.box.cache.StateStore;
import device.notification.AppHelper;
import app.juice.prefs.PrefsHolder;
import app.core.push.TokenDeletedListener;
import app.juice.prefs.TokenRefreshListener;
import app.juice.prefs.TokenSyncTask;
import app.device.add.AppLog;
import app.device.add.AsyncResult;
import app.device.add.InstanceHolder;
import app.enterprise.common.UtilsKt;
import app.imagepicker.AlertDialogBuilder;

/**
 * Main application class.
 */
public abstract class BaseApplication2 extends BaseApplication
        implements Application.ActivityLifecycleCallbacks,
        CloudEvents
{
    /**
     * Visual skins the user can pick; each holds the menu action id that selects it and up to four
     * theme style ids, where 0 means that variant does not exist.
     */
    public enum ThemeSkin
    {
        CLEAN_DARK
                (
                        R.id.action_skin_dark,
                        R.style.Theme_DrasaTra_Dark_NoActionBar,
                        R.style.Theme_DrasaTra_Dark,
                        R.style.Theme_DrasaTra_Dark_NoHeader_NoActionBar,
                        R.style.Theme_DrasaTra_Dark_NoHeader
                ),
        CLEAN_LIGHT(
                R.id.action_skin_light,
                R.style.Theme_DrasaTra_Light_NoActionBar,
                R.style.Theme_DrasaTra_Light,
                0, 0
        ),
        GLOW_DARK(
                R.id.action_skin_glow,
                R.style.Theme_DrasaTra_Glow_NoActionBar,
                R.style.Theme_DrasaTra_Glow,
                R.style.Theme_DrasaTra_Glow_NoHeader_NoActionBar,
                R.style.Theme_DrasaTra_Glow_NoHeader
        );

        public final int actionId;
        public final int themeFullScreen;
        public final int themeActionBar;
        public final int themeFullScreenNoHeader;
        public final int themeActionBarNoHeader;

        ThemeSkin(
                int actionId, int themeFullScreen, int themeActionBar,
                int themeFullScreenNoHeader, int themeActionBarNoHeader)
        {
            this.actionId = actionId;
            this.themeFullScreen = themeFullScreen;
            this.themeActionBar = themeActionBar;
            this.themeFullScreenNoHeader = themeFullScreenNoHeader;
            this.themeActionBarNoHeader = themeActionBarNoHeader;
        }

        /**
         * With actionBar true, header picks themeActionBar and no header picks
         * themeActionBarNoHeader; select falls back to the other id when the preferred one is 0.
         * For example, CLEAN_LIGHT.getId(false, true) gets 0 for the no-header style and so
         * returns its themeActionBar style.
         */
        public int getId(boolean header, boolean actionBar)
        {
            if ( actionBar )
            {
                return header ?
                        select(themeActionBar, themeActionBarNoHeader) :
                        select(themeFullScreen, themeFullScreenNoHeader);
            }

            return header ?
                    select(themeActionBarNoHeader, themeActionBar) :
                    select(themeFullScreenNoHeader, themeFullScreen);
        }

        /**
         * Returns value unless it is 0, which marks a missing style, in which case defValue is
         * returned.
         */
        private static int select(int value, int defValue)
        {
            return ( value != 0 ) ? value : defValue;
        }

        /**
         * Looks a skin up by its menu action id rather than by name; returns null when no skin
         * matches, so callers must handle null.
         */
        public static ThemeSkin valueOf(int actionId)
        {
            for ( ThemeSkin v : values() )
            {
                if ( v.actionId == actionId )
                {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Width-to-height ratio at or below which the screen counts as narrow: 1080x1920 gives 0.5625
     * and is narrow, 1200x1920 gives 0.625 and is not.
     */
    public static final Float TABLET_ASPECT_LIMIT = 0.6f;

    public AppPreferences settings;
    public LicenseChecker netManager;
    public static boolean initialized = false;
    /**
     * Defaults to GLOW_DARK; onCreate replaces it from the "theme" preference only when the test
     * menu is enabled.
     */
    public ThemeSkin skin = ThemeSkin.GLOW_DARK;
    /**
     * Null until isNarrowScreen first computes it, then cached for the life of the process, so
     * later display changes are not picked up.
     */
    public Float aspectRatio;

    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed; a transition to 1
     * or 0 starts or stops box updates and the network manager.
     */
    public int createdActivityCount = 0;
    /**
     * Counts activities between onStart and onStop; a transition to 1 or 0 switches the tariff on
     * or off in BoxManager.
     */
    public int startedActivityCount = 0;

    /**
     * Static reference to the most recently resumed activity, cleared in onActivityDestroyed only
     * while it still points to that activity.
     */
    public static Activity currentActivity = null;

    /**
     * Filled in by DbVersionSyncTask from a background thread; null until that request succeeds.
     */
    public ConfigInfo dbVersionInfo;

    public AppComponent component;
    public AlertDialog logoutDialog;

    public Tracker analyticsTracker;

    /**
     * Publishes this object as the shared instance so that static accessors such as getDeviceStore
     * and getSettings can reach it.
     */
    public BaseApplication2()
    {
        instance = this;
    }

    /**
     * With isCurrent false the reference is cleared only when it equals the given activity, so a
     * late destroy of an older activity does not wipe out a newer current one.
     */
    public static void setCurrentActivity(Activity activity, boolean isCurrent)
    {
        if (isCurrent)
        {
            currentActivity = activity;
        }
        else if (currentActivity != null
                && currentActivity.equals(activity))
        {
            // only clear it if it is still the current activity
            currentActivity = null;
        }
    }

    /**
     * Shows an indeterminate progress dialog, then on a thread-pool background thread stores the
     * token and fetches the account's units for the current device. On success the units go to
     * DeleteUnusedCarsRunnable on the UI thread together with the dialog, a success event is
     * tracked and the Firebase token is deleted. Any exception clears the stored token again,
     * hands the dialog and error to LinkAccountErrorRunnable and tracks a failure event with the
     * exception's message.
     */
    public static void linkAccount(final String token, final Activity activity, final Class reloadClass) {
        ProgressDialog progress = new ProgressDialog(activity, R.style.AlertDialogTheme);
        progress.setMessage(activity.getString(R.string.please_wait));
        progress.setTitle(activity.getString(R.string.linking_account));
        progress.setIndeterminate(true);
        progress.show();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void...params) {
                try {
                    ((BaseApplication2) instance).saveAccountToken(token);

                    // Reads getDeviceStore() twice; deviceInfo must be set or this throws and
                    // lands in the failure branch.
                    BoxInfo[] boxes = getDeviceStore().api.getAccountUnits(getDeviceStore().deviceInfo.deviceId);

                    activity.runOnUiThread(new DeleteUnusedCarsRunnable(boxes, activity, reloadClass, progress));
                    Analytics.getInstance().track(new LinkDashboardSuccessEvent());
                    FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener(
                            TokenDeletedListener.INSTANCE
                    );
                } catch (Exception ex) {
                    ((BaseApplication2) instance).saveAccountToken(null);
                    activity.runOnUiThread(new LinkAccountErrorRunnable(progress, ex));
                    Analytics.getInstance().track(new LinkDashboardFailedEvent(ex.getLocalizedMessage()));
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the boxManager field of the shared instance; valid only after the application object
     * has been constructed.
     */
    public static BoxManager getDeviceStore()
    {
        return ((BaseApplication2)instance).boxManager;
    }

    public abstract String getAppTag();
    public abstract void onAppReady();

    public static LicenseChecker getNetManager()
    {
        return ((BaseApplication2)instance).netManager;
    }

    public static AppPreferences getSettings()
    {
        return ((BaseApplication2)instance).settings;
    }

    /**
     * Returns true if the MisaRel Device Emulator app is installed.
     */
    public static boolean isEmulatorInstalled(Context context)
    {
        // Built without a box id, since only the scheme and path matter for resolving an activity.
        Intent intent = buildEmulatorIntent(null);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        // Any activity that can handle the emulator URI counts as installed.
        if ( list.size() > 0 )
        {
            return true;
        }
        return false;
    }

    /**
     * Starts the MisaRel Device Emulator app.
     * @param boxId the box id to set, or null for none.
     */
    public static void startEmulator(Context context, String boxId)
    {
        // Any failure to start the activity, for example when no app handles the URI, is shown to
        // the user in an alert that includes the exception message.
        try
        {
            context.startActivity(buildEmulatorIntent(boxId));
        }
        catch (Exception e)
        {
            AlertDialog dialog = UtilsKt.createAlertDialog(context,null,
                    "Failed to start MisaRel Device Emulator.\n\n" + e.getMessage()
            ).create();
            dialog.show();
        }
    }

    /**
     * Builds an intent for the MisaRel Device Emulator app, no matter if its installed.
     * @param boxId the box id to set, or null for none.
     */
    public static Intent buildEmulatorIntent(String boxId)
    {
        // When boxId is given it is added as an id query parameter on the base URI; with null the
        // bare URI is used.
        String url = "drasatra://emulator";
        if ( boxId != null )
        {
            url = url + "?id=" + boxId;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * Writing null removes the "account_token" key, since SharedPreferences treats a null string
     * as a remove, and also clears the static ApiClient token. loadCarModels then runs on the
     * calling thread, so from linkAccount it runs in the background.
     */
    public void saveAccountToken(String accountToken)
    {
        SharedPreferences.Editor state = PreferenceManager.getDefaultSharedPreferences(this).edit();

        state.putString("account_token", accountToken);
        state.apply();

        ApiClient.accountToken = accountToken;

        loadCarModels();
    }

    @Override
    public void applyNetworkSettings()
    {
        // Reads the proxy switch, proxy address, test server switch and test server URL from
        // settings; settings must already be created.
        boolean proxyEnabled = this.settings.prefs.getBoolean("proxy.enabled", false);
        String proxyAddress = null;
        String proxyHost = this.settings.getTestServerUrl();
        boolean proxyPortEnabled = this.settings.prefs.getBoolean("test.server.enabled", false);

        if(proxyEnabled)
        {
            proxyAddress = this.settings.prefs.getString("proxy.address", null);
        }

        // set server values
        ServerSettings.enabled = proxyPortEnabled;

        // The host is replaced only when the test server is enabled and has a URL; otherwise
        // ServerSettings.host keeps whatever it held before.
        if (proxyPortEnabled && proxyHost != null)
        {
            ServerSettings.host = proxyHost;
        }

        // set proxy values
        try
        {
            // Reset first, so a missing address or any parse failure below leaves no proxy set.
            ServerSettings.address = null;

            if(proxyAddress != null)
            {
                // "host" alone gets port 8888, while "host:9090" splits at the first colon into
                // host "host" and port 9090; a non-numeric port throws and is swallowed, leaving
                // address null.
                int colon = proxyAddress.indexOf(':');
                if(colon < 0)
                {
                    ServerSettings.address = new InetSocketAddress(proxyAddress, 8888);
                }
                else
                {
                    ServerSettings.address = new InetSocketAddress(proxyAddress.substring(0, colon),
                            Integer.parseInt(proxyAddress.substring(colon + 1)));
                }
            }
        }
        catch(Throwable ex) {}
    }

    public String getAccountToken()
    {
        try
        {
            // The static token is loaded from preferences only when it is null or empty, so later
            // calls return the cached value without touching storage.
            if (ApiClient.accountToken == null || ApiClient.accountToken.length() == 0)
            {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                if (sharedPreferences.contains("account_token"))
                {
                    ApiClient.accountToken = sharedPreferences.getString("account_token", "");
                }
            }
            return ApiClient.accountToken;
        }
        catch (Exception e)
        {
            // Any exception is reported as no token, which isLoggedIn treats as logged out.
            return null;
        }
    }

    public String getAppVersionName()
    {
        String ver = "";
        try
        {
            PackageInfo pif = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            ver = pif.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}
        return ver;
    }

    public boolean isLoggedIn()
    {
        String token = getAccountToken();
        return token != null && !token.isEmpty();
    }

    /**
     * Sends the given object id to the server for the current box.
     * @param objectId the id of the device.
     */
    public void syncDevice(String objectId)
    {
        // Does nothing without an account token; otherwise the object id and current box id go to
        // the server through TokenSyncTask on the thread pool.
        if ( !isLoggedIn() )
        {
            return;
        }

        String boxId = getDeviceStore().deviceInfo.deviceId;
        AsyncTask<Void, Void, Void> task = new TokenSyncTask(boxManager.api, objectId, boxId);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onCreate()
    {
        // The order below matters: the component and services come first, settings must exist
        // before the state store, API URL and version checks use them, and lifecycle callbacks are
        // registered near the end.
        super.onCreate();

        initComponent();
        initServices();

        //Clean event log
        if (!InstanceHolder.getInstance().getIsCleanEventLogFile())
        {
            AppLog.deleteLog();
            InstanceHolder.getInstance().cleanEventLogFile();
        }

        getTracker();

        settings = new AppPreferences(this);

        StateStore stateStore = StateStore.INSTANCE;
        // Restores saved compatibility state from the "compatibility" preference, which may be
        // null on first launch.
        stateStore.load(settings.prefs.getString("compatibility", null));
        stateStore.setListener(new StateStore.StateListenerEx()
        {
        });

        String serverValue = settings.getApiUrl();
        setApiUrl(serverValue);

        netManager = new LicenseChecker(this);

        // Queued on the thread pool; if that throws, the task is cancelled and execution is tried
        // again on the serial executor, and any failure there is only printed.
        AsyncTask<Void, Void, Void> syncDbVersionTask = new DbVersionSyncTask(this);

        try
        {
            syncDbVersionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Exception ex)
        {
            try
            {
                if (!syncDbVersionTask.isCancelled())
                {
                    syncDbVersionTask.cancel(true);
                }
                syncDbVersionTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }

        try
        {
            // Runs only when the installed version code differs from the stored one: stored codes
            // below 78, including 0 on a fresh install, switch off the header background, and the
            // current code is then stored.
            int lastVersionCode = (int) settings.prefs.getLong("version.code", 0);
            int currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if(currentVersionCode != lastVersionCode)
            {
                if(lastVersionCode < 78)
                {
                    settings.putPreference("show.header.bkgnd", false);
                }
                settings.putPreference("version.code", currentVersionCode);
            }
        }
        catch (Exception ex)
        {
            ex.toString();
        }

        if (settings.isTestMenuEnabled())
        {
            try
            {
                // Uses the enum's name-based valueOf; an unknown name throws, the exception is
                // ignored and the default skin stays.
                String skinName = settings.prefs.getString("theme", null);
                if (skinName != null)
                {
                    skin = ThemeSkin.valueOf(skinName);
                }
            }
            catch (Exception ex) { }
        }

        // Reports the active skin name as custom dimension 1 with a screen view hit.
        getTracker().send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, skin.name())
                .build()
        );

        // Registered last, because the callbacks use settings, netManager and boxManager.
        registerActivityLifecycleCallbacks(this);

        // Loads billing details for the first box, if any, into settings.
        loadCarModels();
    }

    public abstract void onAccountLinked(Activity activity);
    public abstract void onAccountUnlinked(Activity activity);

    /**
     * The Firebase request completes asynchronously. The returned value is whatever
     * PrefsHolder.pushToken held before, possibly null on the first call.
     */
    public String fetchPushToken()
    {
        if ( !isLoggedIn() )
        {
            return null;
        }
        else
        {
            FirebaseMessaging
                    .getInstance()
                    .getToken().addOnCompleteListener(TokenRefreshListener.instance);
        }

        return PrefsHolder.pushToken;
    }

    /**
     * Builds the component graph from the application context; checkBuilderRequirement fails when
     * the services object is null. restartApp calls this again, replacing the previous component.
     */
    public final void initComponent() {
        AppServices appServices = new AppServices(getApplicationContext());
        dagger.internal.Preconditions.checkBuilderRequirement(appServices, AppServices.class);
        component = new AppProvider(appServices, null);
    }

    /**
     * Returns true if there are no boxes yet, or if the given box id is not among them.
     */
    public boolean isNewBox(String boxId)
    {
        BoxManager store = boxManager;
        if (store.boxes.size() == 0)
        {
            return true;
        }
        // With boxes present, a null boxId returns false, and a non-null id returns true only when
        // findBox cannot find it.
        return boxId != null && store.findBox(boxId) == null;
    }

    /**
     * Synchronized lazy creation, so the tracker is built once from the global_tracker XML config
     * with automatic activity tracking, and every later call returns that same instance.
     */
    public synchronized Tracker getTracker() {
        if (analyticsTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analyticsTracker = analytics.newTracker(R.xml.global_tracker);
            analyticsTracker.enableAutoActivityTracking(true);
        }
        return analyticsTracker;
    }

    /**
     * Loads the account token into ApiClient and requests a push token before setting the static
     * API client identity: bundle id, version name and this object as the session listener for
     * cloud events.
     */
    public final void initServices() {
        getAccountToken();
        fetchPushToken();

        String appVersionName = getAppVersionName();
        ApiClient.appBundleId = "com.renlario.drasatra";
        ApiClient.appVersion = appVersionName;
        ApiClient.sessionListener = this;

        com.squareup.picasso.Picasso.get().setIndicatorsEnabled(false);
        com.squareup.picasso.Picasso.get().setLoggingEnabled(false);
        AppLog.init(this);
    }

    /**
     * The current box id and rewards link are captured first because the preferences holding them
     * are wiped below. They are written back afterwards so they survive logout. The test server
     * flag and URL are saved and restored the same way. boxManager.current must be set.
     */
    public void logOut() {
        String boxId = boxManager.deviceInfo.deviceId;
        String links = AppHelper.getRewardsLink();

        saveAccountToken(null);

        // Always removes the box at index 0 until the list is empty.
        while(getDeviceStore().boxes.size() > 0)
        {
            if(getDeviceStore().getBoxAt(0) != null)
            {
                getDeviceStore().removeBoxById(((MisaRelDevice) getDeviceStore().getBoxAt(0)).deviceId);
            }
        }

        SharedPreferences.Editor prefsEditor = getSharedPreferences("box_cache", 0).edit();
        prefsEditor.clear();
        prefsEditor.apply();

        // The test server flag and URL are read before the default preferences are cleared so they
        // can be written back below.
        boolean serverValue = Boolean.valueOf(settings.prefs.getBoolean("test.server.enabled", false));
        String url = settings.getTestServerUrl();

        prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        prefsEditor.clear();
        prefsEditor.apply();

        settings.setTestServerEnabled(serverValue);
        settings.setTestServerValue(url);

        if (settings != null)
        {
            // Only the stored user name and email are removed from this preference file; its other
            // keys remain.
            SharedPreferences.Editor preferencesBooleanEdit = ((BaseApplication2) instance).getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE).edit();
            preferencesBooleanEdit.remove("USER_NAME_KEY_HOME");
            preferencesBooleanEdit.remove("USER_EMAIL_KEY_HOME");
            preferencesBooleanEdit.apply();
        }

        SharedPreferences preference = getSharedPreferences("device_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preference.edit();
        // commit writes the saved box id synchronously, unlike the apply calls used elsewhere
        // here.
        editor.putString("device_id", boxId);
        editor.commit();

        SharedPreferences customLinksPrefs = AppHelper.getCustomLinksPrefs();
        SharedPreferences.Editor customLinksEditor = customLinksPrefs.edit();
        customLinksEditor.putString("REWARDS_LINK_KEY",links);
        customLinksEditor.apply();

        SharedPreferences preferences = getSharedPreferences("USER_DATA_PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor userDataEditor = preferences.edit();
        // The user data preferences are cleared completely as the last step.
        userDataEditor.clear();
        userDataEditor.apply();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the first created activity starts box updates and the network manager, so opening
        // more activities does not start them again.
        createdActivityCount++;

        String name = activity.getClass().getSimpleName();

        if( createdActivityCount == 1 ) {
            boxManager.updateAllBoxes(true);
            netManager.start();
        }
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        startedActivityCount++;

        String name = activity.getClass().getSimpleName();

        if( startedActivityCount == 1 ) {
            boxManager.setTariffEnabled(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // setFlags with FLAG_KEEP_SCREEN_ON as the mask sets or clears just that flag, so turning
        // the preference off also removes a flag set on an earlier resume.
        int keepScreenOn = getSettings().prefs.getBoolean("keep.screen.on", false)? WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON : 0;
        activity.getWindow().setFlags(keepScreenOn, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Resources res = getResources();
        int color = res.getColor(R.color.light_grey);

        // Tints the overscroll glow and edge drawables light grey on each resume.
        UtilsKt.tintDrawableByName(res, "overscroll_glow", color);
        UtilsKt.tintDrawableByName(res, "overscroll_edge", color);

        setCurrentActivity(activity, true);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        startedActivityCount--;

        String name = activity.getClass().getSimpleName();

        // When the last started activity stops the tariff is disabled; it is enabled again once
        // startedActivityCount returns to 1.
        if( startedActivityCount == 0 ) {
            boxManager.setTariffEnabled(false);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivityCount--;

        String name = activity.getClass().getSimpleName();

        if( createdActivityCount == 0 ) {
            //stop boxes receiver application only if all activities are destroyed
            boxManager.updateAllBoxes(false);
            netManager.stop();

        }

        // Clears the current activity only if this destroyed activity is still the one recorded.
        setCurrentActivity(activity, false);
    }

    /**
     * Computes width divided by height from the default display metrics on first use and compares
     * it with TABLET_ASPECT_LIMIT.
     */
    public final boolean isNarrowScreen()
    {
        if(this.aspectRatio == null)
        {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            this.aspectRatio = Float.valueOf((float)metrics.widthPixels / metrics.heightPixels);
        }
        return this.aspectRatio <= TABLET_ASPECT_LIMIT;
    }

    /**
     * Picks the narrow or wide header image according to isNarrowScreen.
     */
    public Drawable getHeaderDrawable()
    {
        return isNarrowScreen() ?
                getResources().getDrawable(R.drawable.header_top) :
                getResources().getDrawable(R.drawable.header_top_wide);
    }

    public Drawable getHeaderBackgroundDrawable()
    {
        return isNarrowScreen() ?
                getResources().getDrawable(R.drawable.juicepattinbottom) :
                getResources().getDrawable(R.drawable.juicepattinbottom_wide);
    }

    /**
     * Fetches JSON only for the first box; on success it is parsed into BillingDetails and saved
     * through settings. Errors in the result and parsing exceptions are ignored, so stored user
     * info keeps its old value.
     */
    public final void loadCarModels()
    {
        getDeviceStore().getBoxes();
        if (!getDeviceStore().getBoxes().isEmpty())
        {
            ((Connection) getDeviceStore().getBoxes().get(0)).fetchJson(new AsyncResult.ResultCallback<JSONObject>()
            {
                @Override
                public void onResult(AsyncResult<JSONObject> result)
                {
                    if (result.getError() != null)
                    {
                        return;
                    }

                    try
                    {
                        BillingDetails billing = new BillingDetails(result.getResult());

                        BaseApplication2.this.settings.saveUserInfo(billing);
                    }
                    catch (Exception e) { }
                }
            });
        }
    }

    /**
     * Shows no dialog when the context or box is null; otherwise the alert is titled with the
     * box's charge name and its remove button is handled by RemoveBoxClickListener.
     */
    public void confirmRemoveCar(final Connection box, Context context) {

        if (context != null) {
            if (box == null) {
                return;
            }

            AlertDialog dialog = new AlertDialogBuilder(context)
                    .setTitle(box.getCharge().name)
                    .setMessage(R.string.alert_box_remove)
                    .setPositiveButton(R.string.remove, new RemoveBoxClickListener(box))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * The OK button's handling is left to FinishClickListener with this application; cancel just
     * dismisses the dialog.
     */
    public void showLogoutDialog(Context context) {
        new AlertDialogBuilder(context)
                .setTitle(R.string.app_logout_dialog_title)
                .setMessage(R.string.app_logout_dialog_message)
                .setPositiveButton(android.R.string.ok, new FinishClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
    @SuppressWarnings("unchecked")
    public void restartApp(Activity previousActivity) {
        logOut();
        initComponent();
        initServices();

        String serverValue = getSettings().getApiUrl();
        setApiUrl(serverValue);

        Intent restartApplication = getPackageManager().getLaunchIntentForPackage(getPackageName());
        restartApplication.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(restartApplication);

        previousActivity.finish();
    }

    /**
     * Starts the new-device connection screen for result with request code 501; the "box.id" extra
     * is added only when a box id is given.
     */
    public void startConnectNewMisaRel(Activity activity, String boxId)
    {
        Intent intent = new Intent(activity, ConnectNewMisaRelActivity.class);
        if ( boxId != null )
        {
            intent.putExtra("box.id", boxId);
        }
        activity.startActivityForResult(intent, 501);
    }

    public abstract Class<?> getMainActivityClass();

    public abstract Class<?> getLoginActivityClass();

    public interface NameProvider {
        String getLabel();
    }
}
