/*
 * Keeps app-wide settings, sign-in tokens, user profile fields and server environment URLs in one
 * private SharedPreferences file, which getPrefs reopens on every access. Getters return a fixed
 * default when a key is missing, and all writes go through apply. applyAppConfig and
 * applyFeatureFlags copy a server AppConfig into these keys, several setters also mirror the value
 * into BaseApplication2.getSettings(), and getAppConfig rebuilds an AppConfig from what was
 * stored. Environment URLs are matched to an Environment2 by loadEnvironment, while control API
 * and B2C dashboard URLs live in the PreferencesEnvironmentConfig store and are written only by
 * applyControlUrls. Many interface methods just delegate to the authentication, home-connection or
 * feature-flag checks.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.Account;
import c.a.d.f0.auth.GrantType;
import app.charger.connector.VehicleDetails;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.enterprise.common.DistanceUnit;
import app.environment.PreferencesEnvironmentConfig;
import app.misarel.remote.Environment2;
import app.rewards.signup.ServerLinkDialog;
import app.vehicle.db.UserVehicleRepository;
import c.a.d.n0.p.entity.UserVehicleEntity;

import com.renlario.juicenetenterprise.R;

import device.notification.AppHelper;

import api.model.AppConfig;
import api.model.AppConfig.ChargingNetwork;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Preferences come from BaseApplication.instance rather than from the injected context, which is
 * used only for string resources and the device locale.
 */
public class SharedPrefsAppSettings implements DeviceSettings {

    /**
     * Computed once when the class loads; getGrantType and setGrantType use this string as the
     * preference key and store the enum's name() under it.
     */
    public static final String grantTypeKey = GrantType.PASSWORD.getGrantType();

    public final Context context;
    /**
     * Read only by observeItems.
     */
    public final UserVehicleRepository settingsSource;
    public SharedPrefsAppSettings(
            Context context, UserVehicleRepository settingsSource) {
        this.context = context;
        this.settingsSource = settingsSource;
    }

    @Override
    public boolean isEnforceTerms() {
        return getPrefs().getBoolean("ENFORCE_TERMS_KEY", false);
    }

    @Override
    public boolean isTermsInPdf() {
        return getPrefs().getBoolean("TERMS_IN_PDF_KEY", false);
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return getPrefs().getString("PRIVACY_POLICY_URL_KEY", "https://vendor.example/privacy-policy");
    }

    @Override
    public String getTermsUrl() {
        return getPrefs().getString("TERM_URL_KEY", "https://webapp.example/Home/licence");
    }

    @Override
    public String getSupportEmail() {
        return getPrefs().getString("SUPPORT_EMAIL_KEY", null);
    }

    @Override
    public ChargingNetwork getNewsSource() {
        // The default is the RENLARIO constant's own name, so a missing key and an unknown stored
        // name both end at RENLARIO.
        String newsSource = getPrefs().getString("NEWS_SOURCE_KEY", ChargingNetwork.RENLARIO.name());
        // Any stored name that matches no ChargingNetwork constant falls back to RENLARIO
        // instead of throwing.
        try {
            return ChargingNetwork.valueOf(newsSource);
        }catch (Exception exp){
            return ChargingNetwork.RENLARIO;
        }
    }

    @Override
    public String getNewsUrl() {
        return getPrefs().getString("NEWS_URL_KEY", "http://vendor.example/cgi-bin/News_RSS.pl?");
    }

    @Override
    public boolean isMapEnabled() {
        // Either the server feature flag or the admin flag written by setAdminFlags or
        // setStationsMapAdmin turns the map on.
        return getPrefs().getBoolean("SHOW_MAP_KEY", false) || getPrefs().getBoolean("STATIONS_MAP_ADMIN_KEY", false) ;
    }
    @Override
    public boolean isStripeFlow() {
        return getPrefs().getBoolean("STRIPE_FLOW_KEY", false);
    }

    @Override
    public boolean isZendeskFlow() {
        return getPrefs().getBoolean("ZENDESK_FLOW_KEY", true);
    }

    @Override
    public boolean isEvManagement() {
        return getPrefs().getBoolean("EV_MANAGEMENT_KEY", false);
    }

    @Override
    public boolean isRfidEnabled() {
        // Same either-or rule as isMapEnabled: the server flag or the admin flag is enough.
        return getPrefs().getBoolean("RFID_MANAGEMENT_KEY", false) || getPrefs().getBoolean("RFID_MANAGEMENT_ADMIN_KEY", false);
    }

    @Override
    public boolean isTeslaFlow() {
        return getPrefs().getBoolean("TESLA_FLOW_KEY", false);
    }


    @Override
    public String getGeoCountry() {

        // Shares its key with getGeoCountryCode; setCountryCode stores it upper-cased.
        return getPrefs().getString("COUNTRY_CODE_FROM_GEOLOCATION_KEY", null);
    }

    @Override
    public String getIdentityUrl() {
        // With no environment saved, or after setEnvironment(null) cleared the key, the PROD
        // identity URL is returned.
        return getPrefs().getString("IDENTITY_URL_KEY", Environment2.PROD.getIdentityUrl());
    }

    @Override
    public String getDashboardUrl() {
        return getPrefs().getString("B2B_DASHBOARD_URL_KEY", Environment2.PROD.getDashboardUrl());
    }


    @Override
    public DistanceUnit getDistanceUnit() {
        // Until setDistanceUnit has written the key, the unit follows the device locale: country
        // US, LR, MM or GB gives MILES, any other gives KILOMETERS, e.g. DE gives KILOMETERS.
        if (!getPrefs().contains("IS_METRIC_SCALE_UNIT_KEY")) {
            String country = context.getResources().getConfiguration().locale.getCountry();
            if ("US".equals(country) || "LR".equals(country) || "MM".equals(country) || "GB".equals(country)) {
                return DistanceUnit.MILES;
            } else {
                return DistanceUnit.KILOMETERS;
            }
        }
        // The key is known to exist here, so the false default is never used; a stored true means
        // KILOMETERS.
        boolean isMetric = getPrefs().getBoolean("IS_METRIC_SCALE_UNIT_KEY", false);
        return isMetric ? DistanceUnit.KILOMETERS : DistanceUnit.MILES;
    }

    @Override
    public int getDistanceDivisor(){
         // 1609 is the rounded number of meters in a mile, and 1000 the number in a kilometre.
         if(getDistanceUnit() == DistanceUnit.MILES){
            return 1609;
        }else{
            return 1000;
        }
    }

    @Override
    public String getGeoCountryCode() {
        return getPrefs().getString("COUNTRY_CODE_FROM_GEOLOCATION_KEY", null);
    }

    @Override
    public boolean shouldShowTermsDialog() {
        // The stored flag is the inverse of "shown"; a missing key reads true, so the dialog is
        // due on first run.
        return getPrefs().getBoolean("NEED_SHOW_TERMS_AND_CONDITIONS_DIALOG", true);
    }

    @Override
    public void setTermsDialogShown(boolean shown) {
        // setTermsDialogShown(true) writes false, making shouldShowTermsDialog return false.
        getPrefs()
                .edit()
                .putBoolean("NEED_SHOW_TERMS_AND_CONDITIONS_DIALOG", !shown)
                .apply();
    }

    @Override
    public boolean isTermsAccepted() {
        return getPrefs().getBoolean("TERMS_ACCEPTED_KEY", false);
    }

    @Override
    public void setTermsAccepted(boolean accepted) {
        getPrefs().edit().putBoolean("TERMS_ACCEPTED_KEY", accepted).apply();
    }

    @Override
    public boolean shouldShowTutorials() {
        return getPrefs().getBoolean("NEED_SHOW_TUTORIALS", true);
    }

    @Override
    public void setShowTutorials(boolean shown) {
        // Unlike the terms dialog, this value is stored as given; clear removes the key, so
        // tutorials come back to the default true.
        getPrefs()
                .edit()
                .putBoolean("NEED_SHOW_TUTORIALS", shown)
                .apply();
    }

    @Override
    public String getUnitLabelLong() {
        final DistanceUnit distanceUnit = getDistanceUnit();
        return context.getString(distanceUnit.getShortNameResId());
    }

    @Override
    public String getUnitLabelShort() {
        final DistanceUnit distanceUnit = getDistanceUnit();
        return context.getString(distanceUnit.getNameResId());
    }

    @Override
    public String getKwUnit() {
        return context.getString(R.string.kw);
    }

    @Override
    public void setDistanceUnit(DistanceUnit distanceUnit) {
        // Only KILOMETERS stores true; any other value, including null, stores false, which
        // getDistanceUnit reads back as MILES.
        getPrefs().edit()
                .putBoolean("IS_METRIC_SCALE_UNIT_KEY", distanceUnit == DistanceUnit.KILOMETERS)
                .apply();
    }

    @Override
    public String getKwhUnit() {
        return context.getString(R.string.kwh);
    }

    @Override
    public Double getDistanceRatio() {
        // The stored float is scaled by the current unit's getRatioToMeters; setDistanceRatio
        // divides by the same factor, so with a factor of 2, setDistanceRatio(10) stores 5 and
        // this returns 10 again while the unit stays the same.
        return getDistanceUnit().getRatioToMeters()* getPrefs().getFloat("DISTANCE_RATIO_KEY", 9334.2f);
    }

    @Override
    public Double scaleDistance(Double meters) {
        // A null meters is unboxed here and throws NullPointerException.
        return meters * getDistanceRatio();
    }

    @Override
    public boolean isActiveSession() {
        // True for either an enterprise token pair or a home login held by the application.
        return isAuthenticated() || isConnected();
    }


    @Override
    public void setDistanceRatio(double next) {
        // Dividing by the current unit's factor means switching units later rescales the value
        // getDistanceRatio returns.
        float ratio = (float) (next / getDistanceUnit().getRatioToMeters());
        getPrefs().edit()
                .putFloat("DISTANCE_RATIO_KEY", ratio)
                .apply();
    }

    @Override
    public boolean isConnected() {
        // Home login state is kept by the application object, which must be a BaseApplication2 or
        // the cast fails.
        return ((BaseApplication2) BaseApplication.instance).isLoggedIn();
    }

    @Override
    public boolean hasActiveCharging() {
        // Besides the home login, at least one box must be in the device store.
        return isConnected() && BaseApplication2.getDeviceStore().boxes.size() > 0;
    }

    @Override
    public String getUserId() {
        // Returns a fixed placeholder id instead of null when no profile was saved or after clear.
        return getPrefs().getString("USER_ID_KEY", "default_User_ID");
    }

    @Override
    public void saveUserProfile(Account userProfile) {
        // USER_NAME_KEY gets the display string built by the static getUserName, and
        // ACCOUNT_ID_KEY gets userProfile.name; a null value clears its key, since putString with
        // null removes it.
        getPrefs().edit()
                .putString("USER_ID_KEY", userProfile.id)
                .putString("USER_NAME_KEY", getUserName(userProfile))
                .putString("USER_EMAIL_KEY", userProfile.email)
                .putString("ACCOUNT_ID_KEY", userProfile.name)
                .apply();
    }

    @Override
    public GrantType getGrantType() {
        // A stored string that is not a GrantType name makes valueOf throw
        // IllegalArgumentException; there is no fallback as in getNewsSource.
        return GrantType.valueOf(getPrefs().getString(grantTypeKey, GrantType.PASSWORD.name()));
    }

    @Override
    public void setGrantType(GrantType grantType) {
        getPrefs().edit()
                .putString(grantTypeKey, grantType.name())
                .apply();
    }

    /**
     * Picks the first non-empty of address, phone and country; an address with a country gets the
     * country's initial, e.g. address "A1" and country "bz" give "A1 B.". Returns null when all
     * are empty or null.
     */
    private static String getUserName(Account userProfile) {
        if (userProfile.address != null && !userProfile.address.isEmpty()) {
            if (userProfile.country != null && !userProfile.country.isEmpty()) {
                // substring(0,1) cannot fail because the country was checked to be non-empty just
                // above.
                return String.format("%s %s", userProfile.address, userProfile.country.substring(0,1).toUpperCase() + ".");
            }
            return userProfile.address;
        } else if (userProfile.phone != null && !userProfile.phone.isEmpty()){
            return userProfile.phone;
        }else if(userProfile.country != null && !userProfile.country.isEmpty()){
            return userProfile.country;
        }
        else return null;
    }

    @Override
    public String getUserName() {
        return getPrefs().getString("USER_NAME_KEY", null);
    }

    @Override
    public String getUserEmail() {

        return getPrefs().getString("USER_EMAIL_KEY", null);
    }

    @Override
    public void setCountryCode(String countryCode) {
        getPrefs().edit()
                .putString("COUNTRY_CODE_FROM_GEOLOCATION_KEY", countryCode != null ? countryCode.toUpperCase(): null)
                .apply();
    }

    @Override
    public boolean isAdmin() {
        // Admin needs both admin flags, while isMapEnabled and isRfidEnabled need only one of
        // them.
        return getPrefs().getBoolean("STATIONS_MAP_ADMIN_KEY", false) && getPrefs().getBoolean("RFID_MANAGEMENT_ADMIN_KEY", false);
    }

    @Override
    public void setAdminFlags(boolean isUserAdmin) {
        // The two flags go through separate editors, and both end with the same value.
        getPrefs().edit()
                .putBoolean("STATIONS_MAP_ADMIN_KEY", isUserAdmin)
                .apply();
        getPrefs().edit()
                .putBoolean("RFID_MANAGEMENT_ADMIN_KEY", isUserAdmin)
                .apply();
    }

    @Override
    public Environment2 getEnvironment() {
        return loadEnvironment();
    }

    public SharedPreferences getPrefs() {
        // Fetched again on every call from the application instance, so the file is the same one
        // other code opening this name sees.
        return BaseApplication.instance.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFirstStart() {
        // One-shot flag: the first call returns true and stores false, and every later call
        // returns false; clear does not remove this key.
        boolean isFirstStart = getPrefs().getBoolean("IS_FIRST_START_KEY", true);
        if (isFirstStart) {
            getPrefs()
                    .edit()
                    .putBoolean("IS_FIRST_START_KEY", false)
                    .apply();
        }
        return isFirstStart;
    }

    @Override
    public String getAuthToken() {
        return getPrefs().getString("AUTH_TOKEN_KEY", null);
    }

    @Override
    public boolean isAuthenticated() {
        final String authToken = getAuthToken();
        final String refreshToken = getPrefs().getString("REFRESH_TOKEN_KEY", null);
        // Both tokens must be present and non-empty; an access token alone does not count as
        // authenticated.
        return authToken!= null && !authToken.isEmpty() && refreshToken!=null  && !refreshToken.isEmpty() ;
    }

    @Override
    public void setAuthToken(String authToken) {
        // Adds the "Bearer " prefix once: "abc" becomes "Bearer abc", "Bearer abc" stays as is,
        // and null clears the key.
        authToken = authToken != null && !authToken.startsWith("Bearer ") ? "Bearer " + authToken : authToken;
        getPrefs().edit()
                .putString("AUTH_TOKEN_KEY", authToken)
                .apply();
    }

    @Override
    public String getBaseUrlV2() {
        return getPrefs().getString("BASE_URL_2_0_KEY", Environment2.PROD.getBaseUrl_v2());
    }

    @Override
    public String getOrganizationId() {
        // An empty default rather than null; isEnterpriseUser treats empty as no organization.
        return getPrefs().getString("USER_ORGANIZATION_ID_KEY", "");
    }

    @Override
    public String getPendingToken() {
        // clear removes this key along with the other session values.
        return getPrefs().getString("svfehobwoifhreiuvdkjvbeiurguirewfgslh", null);
    }

    @Override
    public void setPendingToken(String token) {
        getPrefs()
                .edit()
                .putString("svfehobwoifhreiuvdkjvbeiurguirewfgslh", token)
                .apply();
    }

    @Override
    public String getRefreshToken() {
        return getPrefs().getString("REFRESH_TOKEN_KEY", null);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        getPrefs()
                .edit()
                .putString("REFRESH_TOKEN_KEY", refreshToken)
                .apply();
    }

    @Override
    public void setOrganizationIdValue(String organizationId) {
        getPrefs().edit()
                .putString( "USER_ORGANIZATION_ID_KEY", organizationId)
                .apply();
    }

    @Override
    public void setRfidAdmin(Boolean isRfidAdmin) {
        getPrefs().edit()
                .putBoolean("RFID_MANAGEMENT_ADMIN_KEY", isRfidAdmin)
                .apply();
    }

    @Override
    public void setStationsMapAdmin(Boolean isAdmin) {
        getPrefs().edit()
                .putBoolean("STATIONS_MAP_ADMIN_KEY", isAdmin)
                .apply();
    }

    @Override
    public boolean isHomeFlow() {
        return getPrefs().getBoolean("HOME_FLOW_KEY", false);
    }



    @Override
    public boolean isHomePushEnabled() {
        return getPrefs().getBoolean("HOME_PUSH_NOTIFICATIONS_KEY", true);
    }

    @Override
    public String getHelpUrl(){
        return getPrefs().getString("HELP_URL_KEY", "https://help.example/AppFAQ/");
    }

    @Override
    public String getUserNameHome(){
        return getPrefs().getString("USER_NAME_KEY_HOME", null);
    }

    @Override
    public String getUserEmailHome(){
        return getPrefs().getString("USER_EMAIL_KEY_HOME", null);
    }

    @Override
    public boolean isActive(){
        // Unlike isActiveSession, the home side only counts when at least one box exists.
        return hasActiveCharging() || isAuthenticated();
    }

    public void saveEnvironmentUrls(String baseUrl, String baseUrlV2, String identityUrl, String dashboardUrl) {
        // All four URLs go through one editor and one apply; null arguments clear their keys, so
        // the getters fall back to PROD values.
        getPrefs().edit()
                .putString( "BASE_URL_KEY",baseUrl)
                .putString( "BASE_URL_2_0_KEY",baseUrlV2 )
                .putString( "IDENTITY_URL_KEY",identityUrl)
                .putString( "B2B_DASHBOARD_URL_KEY", dashboardUrl)
                .apply();
    }

    @Override
    public Environment2 loadEnvironment() {
        // Missing keys are passed to Environment2.Companion.find as null, and its result is
        // returned unchanged, possibly null.
        String baseUrl = getPrefs().getString("BASE_URL_KEY", null);
        String baseUrlV2 = getPrefs().getString("BASE_URL_2_0_KEY", null);
        String identityUrl = getPrefs().getString("IDENTITY_URL_KEY" , null);
        String b2bDashboardUrl = getPrefs().getString("B2B_DASHBOARD_URL_KEY", null);
        app.misarel.remote.Environment2 curEnv = Environment2.Companion.find(baseUrl,
                baseUrlV2, identityUrl, b2bDashboardUrl);
       return curEnv;
    }

    @Override
    public void setEnvironment(Environment2 env) {
        // A null env turns into four nulls, clearing the saved URLs so getters return PROD
        // defaults.
        String baseUrl = env != null ? env.getBaseUrl() : null;
        String baseUrlV2 = env != null ? env.getBaseUrl_v2() : null;
        String identityUrl = env != null ? env.getIdentityUrl() : null;
        String b2bDashboardUrl = env != null ? env.getDashboardUrl() : null;


        saveEnvironmentUrls(baseUrl, baseUrlV2, identityUrl, b2bDashboardUrl);
        // Passing the current control values means that, when both are set, applyControlUrls sees
        // no change and only resets server links and boxes; when both are unset, it writes the
        // default URLs.
        applyControlUrls(((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getControlApiUrl(),
                ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getDashboardUrl());
    }

    @Override
    public String getBaseUrl() { return getPrefs().getString("BASE_URL_KEY", Environment2
            .PROD.getBaseUrl());}

    @Override
    public String getDirectoryUrl() {
        return getPrefs().getString("DIRECTORY_URL_KEY", app.config.environment.Environment2.PROD.getApiUrl());
    }

    @Override
    public String getTeslaAuthUrl() {
        return getPrefs().getString("TESLA_AUTH_URL_KEY", "https://auth.tesla.com");
    }

    @Override
    public boolean isWeChatSignIn() {
        return getPrefs().getBoolean("WE_CHAT_SIGN_IN_KEY", false);
    }
    @Override
    public boolean isGoogleSignIn() {
        return getPrefs().getBoolean("GOOGLE_SIGN_IN_KEY", false);
    }

    @Override
    public boolean isFacebookSignIn() {
        return getPrefs().getBoolean("FACEBOOK_SIGN_IN_KEY", false);
    }

    @Override
    public boolean isAppleSignIn() {
        return getPrefs().getBoolean("APPLE_SIGN_IN_KEY", false);
    }

    @Override
    public void applyFeatureFlags(AppConfig config) {
        // Writes only feature flags and the news, help and support values; terms, sign-in options
        // and environment URLs stay as stored.
        setShowMap(config.getShowMap());
        setRewardsProgram(config.isRewardsProgram());
        setHelpUrl(config.getHelpUrl());
        setNewsSource(config.getNewsSource());
        setNewsUrl(config.getNewsUrl());
        setStripeFlow(config.isStripeFlow());
        setZendeskFlow(config.isZendeskFlow());
        setTariffOptimization(config.getTariffOptimization());
        setEvManagement(config.getEvManagement());
        setRfidManagement(config.getRfidManagement());
        setTeslaFlow(config.getTeslaFlow());
        setPushNotifications(config.getSwitchPushNotifications());
        setSupportEmail(config.getSupportEmail());
    }

    @Override
    public void applyAppConfig(AppConfig config) {
        // Writes every flag applyFeatureFlags writes plus the terms, home-flow and sign-in
        // options, and then the environment.
        setPrivacyPolicyUrl(config.getPrivacyPolicyUrl());
        setTermUrl(config.getTermUrl());
        setHomeFlow(config.isHomeFlow());
        setEnforceTerms(config.getEnforceTerms());
        setTermsInPdf(config.getTermsInPdf());
        setSupportEmail(config.getSupportEmail());
        setNewsSource(config.getNewsSource());
        setNewsUrl(config.getNewsUrl());
        setShowMap(config.getShowMap());
        setRewardsProgram(config.isRewardsProgram());
        setHelpUrl(config.getHelpUrl());
        setGoogleSignIn(config.isGoogleSignIn());
        setFacebookSignIn(config.isFacebookSignIn());
        setAppleSignIn(config.isAppleSignIn());
        setWeChatSignIn(config.isWeChatSignIn());
        setStripeFlow(config.isStripeFlow());
        setZendeskFlow(config.isZendeskFlow());
        setTariffOptimization(config.getTariffOptimization());
        setEvManagement(config.getEvManagement());
        setRfidManagement(config.getRfidManagement());
        setTeslaFlow(config.getTeslaFlow());
        setPushNotifications(config.getSwitchPushNotifications());

        String baseUrl = config.getBaseUrl();
        String baseUrlV2 = config.getBaseUrl2_0();
        String identityUrl = config.getIdentityUrl();
        String b2bDashboardUrl = config.getB2bDashboardUrl();
        Environment2 env;
        // All four URLs must be non-null to look up an environment; any null one falls back to
        // PROD as a whole.
        if (baseUrl != null && baseUrlV2 != null && identityUrl != null && b2bDashboardUrl != null) {
            env = Environment2.Companion.find(baseUrl, baseUrlV2, identityUrl, b2bDashboardUrl);
            // URLs that match no known environment are kept on UNDETERMINED
            if (env == Environment2.UNDETERMINED) {
                // UNDETERMINED is a shared constant, so setting its URLs changes it for every
                // holder in the process.
                Environment2.UNDETERMINED.setBaseUrl(baseUrl);
                Environment2.UNDETERMINED.setBaseUrl_v2(baseUrlV2);
                Environment2.UNDETERMINED.setIdentityUrl(identityUrl);
                Environment2.UNDETERMINED.setDashboardUrl(b2bDashboardUrl);
            }
        } else {
            env = Environment2.PROD;
        }
        // The saved URLs are read back from env, so for a known environment its own URLs are
        // stored, not the config's strings.
        saveEnvironmentUrls(env.getBaseUrl(), env.getBaseUrl_v2(), env.getIdentityUrl(), env.getDashboardUrl());
        // Null control or B2C dashboard URLs from the config are replaced with fixed defaults
        // inside applyControlUrls.
        applyControlUrls(config.getControlUrl(), config.getB2cDashboardUrl());

    }

    @Override
    public AppConfig getDefaultAppConfig() {
        // Arguments are positional and must follow AppConfig's constructor order, the same order
        // getAppConfig uses; "RENLARIO" matches getNewsSource's default name.
        app.misarel.remote.Environment2 curEnv = Environment2.PROD;
        return  new AppConfig(
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false ,
                true ,
                false,
                false,
                false,
                false,
                true,
                "RENLARIO",
                "http://vendor.example/cgi-bin/News_RSS.pl?",
                "https://help.example/AppFAQ/",
                "https://webapp.example/Home/licence",
                false,
                false,
                "https://vendor.example/privacy-policy",
                null,
                curEnv.getBaseUrl(),
                curEnv.getBaseUrl_v2(),
                curEnv.getIdentityUrl(),
                "https://backend.example/",
                curEnv.getDashboardUrl(),
                "https://webapp.example/"
        );
    }


    @Override
    public AppConfig getAppConfig() {
        // A null environment from loadEnvironment makes the whole result null.
        Environment2 curEnv = loadEnvironment();
        if(curEnv != null) {
            // Map and RFID values read their plain keys, not isMapEnabled or isRfidEnabled, so
            // admin flags are not folded into the returned config; tariff optimization comes from
            // the app settings, where setTariffOptimization stores it.
            return new AppConfig(
                    getPrefs().getBoolean("SHOW_MAP_KEY", false),
                    getPrefs().getBoolean("REWARDS_PROGRAM_KEY", true),
                    isHomeFlow(),
                    isGoogleSignIn(),
                    isFacebookSignIn(),
                    isAppleSignIn(),
                    isWeChatSignIn(),
                    isStripeFlow(),
                    isZendeskFlow(),
                    BaseApplication2.getSettings().isTariffOptimizationEnabled(),
                    isEvManagement(),
                    getPrefs().getBoolean("RFID_MANAGEMENT_KEY", false),
                    isTeslaFlow(),
                    isHomePushEnabled(),
                    getNewsSource().name(),
                    getNewsUrl(),
                    getHelpUrl(),
                    getTermsUrl(),
                    isEnforceTerms(),
                    isTermsInPdf(),
                    getPrivacyPolicyUrl(),
                    getSupportEmail(),
                    curEnv.getBaseUrl(),
                    curEnv.getBaseUrl_v2(),
                    curEnv.getIdentityUrl(),
                    ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getControlApiUrl(),
                    curEnv.getDashboardUrl(),
                    ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getDashboardUrl()
            );
        }
        return  null;
    }
    @Override
    public void clear() {
        // Removes session and profile keys only; feature flags, environment URLs, grant type,
        // terms, distance settings and the first-start flag survive.
        getPrefs().edit()
                .remove("AUTH_TOKEN_KEY")
                .remove("API_TOKEN_KEY")
                .remove("REFRESH_TOKEN_KEY")
                .remove("USER_ID_KEY")
                .remove("USER_NAME_KEY")
                .remove("USER_EMAIL_KEY")
                .remove("ACCOUNT_ID_KEY")
                .remove("svfehobwoifhreiuvdkjvbeiurguirewfgslh")


                .remove("USER_ORGANIZATION_ID_KEY")

                .remove("NEED_SHOW_TUTORIALS")
                .apply();
    }

    @Override
    public Single<List<VehicleDetails>> observeItems() {
        // The repository query runs on the io scheduler, results arrive on the main thread, and
        // each entity list is mapped through EntityMapper into VehicleDetails.
        return settingsSource.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new EntityMapper(UserVehicleEntity.Companion));
    }


    /**
     * A null Boolean is unboxed for putBoolean and throws NullPointerException; the private
     * boolean setters below share this rule.
     */
    public final void setBooleanSetting(String key, Boolean newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putBoolean(key, newValue);
        prefsEditor.apply();
    }
    private void setEnforceTerms(Boolean newValue){
        setBooleanSetting("ENFORCE_TERMS_KEY", newValue);
    }
    private void setTermsInPdf(Boolean newValue){
        setBooleanSetting("TERMS_IN_PDF_KEY", newValue);
    }
    private void setZendeskFlow(Boolean newValue) {
        setBooleanSetting("ZENDESK_FLOW_KEY", newValue);
    }
    private void setEvManagement(Boolean newValue) {
        setBooleanSetting("EV_MANAGEMENT_KEY", newValue);
    }
    private void setRfidManagement(Boolean newValue) {
        setBooleanSetting("RFID_MANAGEMENT_KEY", newValue);
    }
    private void setTeslaFlow(Boolean newValue) {
        setBooleanSetting("TESLA_FLOW_KEY", newValue);
    }
    private void setPrivacyPolicyUrl(String newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString("PRIVACY_POLICY_URL_KEY", newValue);
        prefsEditor.apply();
    }
    private void setTermUrl(String newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString("TERM_URL_KEY", newValue);
        prefsEditor.apply();
    }
    private void setSupportEmail(String newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString("SUPPORT_EMAIL_KEY", newValue);
        prefsEditor.apply();
    }
    private void setNewsSource(String newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString("NEWS_SOURCE_KEY", newValue);
        prefsEditor.apply();
    }
    public final void setNewsUrl(String newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString("NEWS_URL_KEY", newValue);
        prefsEditor.apply();
        // The same value is mirrored into the app settings under a different key name.
        BaseApplication2.getSettings().putPreference("KEY_NEWS_URL", newValue);
    }
    public final void setRewardsProgram(boolean newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putBoolean("REWARDS_PROGRAM_KEY", newValue);
        prefsEditor.apply();
        BaseApplication2.getSettings().putPreference("KEY_REWARDS_PROGRAM", newValue);
    }
    public final void setHelpUrl(String newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString("HELP_URL_KEY", newValue);
        prefsEditor.apply();
        BaseApplication2.getSettings().putPreference("KEY_HELP_URL", newValue);
    }
    private void setTariffOptimization(Boolean newValue) {
        // Tariff optimization is stored only in the app settings, and getAppConfig and isEnabled
        // read it from there.
        BaseApplication2.getSettings().putPreference("KEY_TARIFF_OPTIMIZATION", newValue);
    }
    private void setShowMap(Boolean newValue){
        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putBoolean("SHOW_MAP_KEY", newValue);
        prefsEditor.apply();
    }
    private void setHomeFlow(Boolean newValue){
        setBooleanSetting("HOME_FLOW_KEY", newValue);
    }
    private void setGoogleSignIn(Boolean newValue) {
        setBooleanSetting("GOOGLE_SIGN_IN_KEY", newValue);
        BaseApplication2.getSettings().putPreference("KEY_GOOGLE_SIGN_IN", newValue);
    }
    private void setFacebookSignIn(Boolean newValue) {
        setBooleanSetting("FACEBOOK_SIGN_IN_KEY", newValue);
        BaseApplication2.getSettings().putPreference("KEY_FACEBOOK_SIGN_IN", newValue);
    }
    private void setAppleSignIn(Boolean newValue) {
        setBooleanSetting("APPLE_SIGN_IN_KEY", newValue);
        BaseApplication2.getSettings().putPreference("KEY_APPLE_SIGN_IN", newValue);

    }
    private void setWeChatSignIn(Boolean newValue) {
        setBooleanSetting("WE_CHAT_SIGN_IN_KEY", newValue);
        BaseApplication2.getSettings().putPreference("KEY_WE_CHAT_SIGN_IN", newValue);

    }
    private void setStripeFlow(Boolean newValue){
        setBooleanSetting("STRIPE_FLOW_KEY", newValue);
    }
    public final void setPushNotifications(boolean enablePushNotifications) {
                    // Stored here for isHomePushEnabled and mirrored into the app settings.
                    getPrefs().edit()
                    .putBoolean("HOME_PUSH_NOTIFICATIONS_KEY", enablePushNotifications)
                    .apply();
            BaseApplication2.getSettings().putPreference("KEY_PUSH_NOTIFICATIONS", enablePushNotifications);
    }


    // Stores the control API and B2C dashboard URLs only when they differ from the current ones
    public void applyControlUrls(String controlApiUrl, String dashboardUrl){
        // The decision uses the URLs as passed, before null ones are replaced with defaults below.
        boolean doApply = false;
        String prevControlApiUrl = ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getControlApiUrl();
        String prevDashboardUrl = ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getDashboardUrl();
        // Applies when both previous URLs are null, or both are set and either new one differs; if
        // exactly one previous URL is null, nothing is written.
        if((prevControlApiUrl == null && prevDashboardUrl == null) || (prevControlApiUrl != null && prevDashboardUrl != null && (!prevControlApiUrl.equals(controlApiUrl) || !prevDashboardUrl.equals(dashboardUrl)))){
            doApply = true;
        }else{
            doApply = false;
        }

        // Either URL being null replaces both with the fixed defaults.
        if(controlApiUrl == null || dashboardUrl == null){
            controlApiUrl = "https://backend.example/";
            dashboardUrl = "https://webapp.example/";
        }
        if(doApply){
            // The two URLs are written through separate editors of the
            // PreferencesEnvironmentConfig store.
            SharedPreferences.Editor controlApiEdtor = ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getPreferences().edit();
            controlApiEdtor.putString("KEY_CONTROL_API_URL", controlApiUrl);
            controlApiEdtor.apply();

            SharedPreferences.Editor dashboardEdtor = ((PreferencesEnvironmentConfig)BaseApplication.instance.environmentConfig).getPreferences().edit();
            dashboardEdtor.putString("KEY_B2C_DASHBOARD_URL", dashboardUrl);
            dashboardEdtor.apply();

            ServerLinkDialog.saveServerLinks(controlApiUrl, dashboardUrl, null);
        }else{
            // With no change, server links are reset from the app settings' API URL and the
            // rewards link instead.
            ServerLinkDialog.saveServerLinks(BaseApplication2.getSettings().getApiUrl(), AppHelper.getRewardsLink(), null);
        }
        // Every path ends by refreshing all boxes with the current isTeslaFlow value.
        BaseApplication.instance.boxManager.updateAllBoxes(isTeslaFlow());
    }

    @Override

    public boolean hasSession() {
        // SESSION_ID_KEY is only read in this class and clear does not remove it.
        return getSessionId() != null;
    }

    @Override
    public void saveAppConfig(AppConfig appConfig) {
        applyAppConfig(appConfig);
    }

    @Override
    public boolean isPushEnabled() {
        return isHomePushEnabled();
    }

    @Override
    public boolean isDemoMode() {
        return getPrefs().getBoolean("DEMO_MODE_KEY", false);
    }

    @Override
    public boolean isLoggedIn() {
        return isAuthenticated();
    }

    @Override
    public void saveAccessToken(String token) {
        // Goes through setAuthToken, so the "Bearer " prefix is added here too.
        setAuthToken(token);
    }

    @Override
    public boolean isSettingsEnabled() {
        return isLoggedIn();
    }

    @Override
    public boolean isHistoryEnabled() {
        return isActive();
    }

    @Override
    public boolean isRfidCardsEnabled() {
        return isRfidEnabled();
    }

    @Override
    public boolean isStationsMapEnabled() {
        return isMapEnabled();
    }

    @Override
    public String userName() {
        return getUserName();
    }

    @Override
    public String helpUrl() {
        return getHelpUrl();
    }

    @Override
    public Number calculateEnergy(double energy) {
        // Divides by 1000, e.g. 7500 gives 7.5, and the result is shown with the kWh label from
        // energyUnit.
        return energy / 1000;
    }

    @Override
    public String energyUnit() {
        return getKwhUnit();
    }

    @Override
    public boolean isTeslaLinked() {
        return isTeslaFlow() && isAuthenticated();
    }

    @Override
    public boolean isDrasaTraExperience() {
        // The home experience is the one of a signed-in home device.
        return isHomeFlow() && isConnected();
    }

    @Override
    public boolean isSignedIn() {
        return isAuthenticated();
    }

    @Override
    public boolean canSwitchExperience() {
        return isHomeFlow();
    }

    @Override
    public String getSessionId() {
        return getPrefs().getString("SESSION_ID_KEY", null);
    }

    @Override
    public boolean isConstraintsEnabled() {
        return isEvManagement();
    }

    @Override
    public boolean isHistoryV2Enabled() {
        return isAuthenticated();
    }

    @Override
    public boolean isHistoryV2Supported() {
        // Supported when the stored v2 base URL, or the PROD default when none is stored, is
        // non-empty.
        return !getBaseUrlV2().isEmpty();
    }

    @Override
    public boolean isAlternateMenuAllowed() {
        return isHomeFlow();
    }

    @Override
    public boolean isAlternateMenuEnabled() {
        return isConnected();
    }

    @Override
    public boolean isEnabled() {
        return BaseApplication2.getSettings().isTariffOptimizationEnabled();
    }

    @Override
    public String getUserID() {
        return getUserId();
    }

    @Override
    public boolean isUserDataAvailable() {
        return getUserEmail() != null;
    }

    // The fallback user is the home account that AppPreferences.saveUserInfo stores.
    @Override
    public boolean isFallbackUserAvailable() {
        return getUserEmailHome() != null;
    }

    @Override
    public String getFallbackEmail() {
        return getUserEmailHome();
    }

    @Override
    public String getFallbackName() {
        return getUserNameHome();
    }

    @Override
    public String getStripeKey() {
        // The key is kept under VERSION_KEY and clear does not remove it.
        return getPrefs().getString("VERSION_KEY", null);
    }

    @Override
    public void setStripeKey(String stripeKey) {
        getPrefs().edit().putString("VERSION_KEY", stripeKey).apply();
    }

    @Override
    public boolean isEnterpriseUser() {
        // clear removes the organization id, so the "" default then makes this false.
        return !getOrganizationId().isEmpty();
    }

    @Override
    public String getCustomDimension() {
        // The application's skin enum name, which needs the application to be a BaseApplication2.
        return ((BaseApplication2) BaseApplication.instance).skin.name();
    }

    // The 402 path saves and reads under these names the key that fetchStripeKey returns, the one
    // setStripeKey keeps for the add-card screen (USER_ID_KEY holds the signed-in user's id).
    public void saveStripeKey(String stripeKey) {
        setStripeKey(stripeKey);
    }

    @Override
    public String getSavedStripeKey() {
        return getStripeKey();
    }

    @Override
    public boolean isEnterpriseSignedIn() {
        return isAuthenticated();
    }

    @Override
    public boolean isHomeSignedIn() {
        return isConnected();
    }

    @Override
    public boolean isHomeAccountActive() {
        return getUserNameHome() != null;
    }

    @Override
    public String getAccountToken() {
        // The account's API token once fetched, else the sign-in token.
        return getPrefs().getString("API_TOKEN_KEY", getAuthToken());
    }

    @Override
    public void setAccessToken(String token) {
        setAuthToken(token);
    }

    @Override
    public String getAuthBaseUrl() {
        return getIdentityUrl();
    }

    @Override
    public String getRedirectBaseUrl() {
        return getDashboardUrl();
    }

    @Override
    public String getPowerUnitShortName() {
        return getKwUnit();
    }

    @Override
    public String getEnergyUnitShortName() {
        return getKwhUnit();
    }

    @Override
    public boolean isAddVehicleAllowed() {
        return isEvManagement();
    }

    @Override
    public boolean isLocationPermissionRequested() {
        return getPrefs().getBoolean("LOCATION_PERMISSION_REQUESTED_KEY", false);
    }

    @Override
    public void setLocationPermissionRequested(boolean requested) {
        getPrefs().edit().putBoolean("LOCATION_PERMISSION_REQUESTED_KEY", requested).apply();
    }

    @Override
    public String getDistanceUnitName() {
        return getUnitLabelShort();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return isPushEnabled();
    }

    @Override
    public boolean isVehicleListEnabled() {
        return isEvManagement();
    }

    // The drawer stays on screen while an enterprise account is signed in.
    @Override
    public boolean keepMenuOnNavigation() {
        return isAuthenticated();
    }

    @Override
    public boolean keepMenuForSettings() {
        return isAuthenticated();
    }

    @Override
    public boolean showHomeChargerItem() {
        return isHomeFlow();
    }

    @Override
    public boolean hasHomeCharging() {
        return isConnected();
    }

    @Override
    public boolean hasPublicCharging() {
        return isAuthenticated();
    }

    @Override
    public boolean isPaymentsEnabled() {
        return isStripeFlow();
    }

    @Override
    public String getEmail() {
        return getUserEmail();
    }

    @Override
    public boolean isSupportRequestEnabled() {
        return isZendeskFlow();
    }

    @Override
    public void saveRefreshToken(String refreshToken) {
        setRefreshToken(refreshToken);
    }

    @Override
    public boolean hasRefreshToken() {
        String refreshToken = getRefreshToken();
        // Empty counts as absent, matching isAuthenticated.
        return refreshToken != null && !refreshToken.isEmpty();
    }

    /**
     * Reads the "exp" claim (seconds) of a JWT access token; a token that carries none counts as
     * valid.
     */
    @Override
    public boolean isTokenExpired() {
        String token = getAuthToken();
        if (token == null || token.isEmpty()) {
            return true;
        }
        // After stripping the prefix, a token without a second dot-separated part throws on
        // parts[1] and is caught, counting as not expired.
        String[] parts = token.replace("Bearer ", "").split("\\.");
        try {
            // The middle part is decoded as URL-safe Base64 JSON; a missing exp defaults to
            // Long.MAX_VALUE / 1000, so multiplying by 1000 does not overflow and the token never
            // expires.
            long exp = new org.json.JSONObject(new String(android.util.Base64.decode(parts[1],
                    android.util.Base64.URL_SAFE))).optLong("exp", Long.MAX_VALUE / 1000);
            // exp is in seconds, e.g. exp 1000 becomes 1,000,000 ms, which is already past, so the
            // token is expired.
            return exp * 1000 < System.currentTimeMillis();
        } catch (Exception notJwt) {
            return false;
        }
    }

    @Override
    public String capacityUnit() {
        return getKwhUnit();
    }

    @Override
    public String chargingRateUnit() {
        return getKwUnit();
    }

    // Beta features follow the test menu switch of the app's settings.
    @Override
    public boolean isBetaFeaturesOff() {
        return !BaseApplication2.getSettings().isTestMenuEnabled();
    }

    // The directory service profile is the app configuration the server hands out per country.
    @Override
    public AppConfig getDirectoryServiceProfile() {
        return getAppConfig();
    }

    @Override
    public AppConfig getDefaultDirectoryServiceProfile() {
        return getDefaultAppConfig();
    }

    // A profile that only differs in its features keeps the stored environment.
    @Override
    public void saveDirectoryServiceProfile(AppConfig profile) {
        applyFeatureFlags(profile);
    }

    @Override
    public void replaceDirectoryServiceProfile(AppConfig profile) {
        // Unlike saveDirectoryServiceProfile, this also replaces the environment URLs and
        // reapplies the control URLs.
        applyAppConfig(profile);
    }

    @Override
    public String getCountry() {
        return getGeoCountryCode();
    }

    // The country whose profile was last stored, kept in the app's settings store.
    @Override
    public String getSavedCountry() {
        // setCountry writes COUNTRY_CODE_FROM_GEOLOCATION_KEY in this class's file, so it does not
        // change this value.
        return BaseApplication2.getSettings().prefs.getString("COUNTRY_CODE_KEY", null);
    }

    @Override
    public void setCountry(String countryCode) {
        setCountryCode(countryCode);
    }

    @Override
    public boolean isHomeUser() {
        return isHomeSignedIn();
    }

    @Override
    public boolean canAddChargers() {
        return isHomeFlow();
    }

    @Override
    public void saveToken(String token) {
        // getAccountToken reads this key first, and clear removes it.
        getPrefs().edit().putString("API_TOKEN_KEY", token).apply();
    }

    @Override
    public void saveAccount(Account account) {
        saveUserProfile(account);
    }
}
