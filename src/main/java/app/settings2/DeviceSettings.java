/*
 * Declares the app's settings contract: the environment and server URLs, the auth, refresh and
 * pending tokens, sign-in and feature flags, the fetched AppConfig and directory profile, distance
 * and energy units, the terms, tutorial and location flags, and the user's vehicles. Most members
 * are abstract. The default methods only forward to other members, so an implementation sets those
 * rules by implementing the members they read. Several defaults share one source, such as
 * isHomeFlow or isAuthenticated.
 */
package app.settings2;

import app.account.Account;
import c.a.d.f0.auth.GrantType;
import app.charger.connector.VehicleDetails;
import app.misarel.remote.Environment2;
import app.enterprise.common.DistanceUnit;

import api.model.AppConfig;

import io.reactivex.Single;

import java.util.List;

public interface DeviceSettings {

    Environment2 loadEnvironment();

    boolean hasSession();

    String getPendingToken();

    void setPendingToken(String token);

    boolean isAdmin();

    void setAdminFlags(boolean isAdmin);

    boolean isRfidEnabled();

    void setRfidAdmin(Boolean rfidAdmin);

    boolean isMapEnabled();

    void setStationsMapAdmin(Boolean rfidAdmin);

    String getUserEmail();

    String getUserName();

    void setGrantType(GrantType teslaToken);

    GrantType getGrantType();

    String getAuthToken();

    void setAuthToken(String token);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getBaseUrlV2();

    boolean isAuthenticated();

    Environment2 getEnvironment();

    void setEnvironment(Environment2 environment2);

    void clear();

    AppConfig getDefaultAppConfig();

    AppConfig getAppConfig();

    void applyAppConfig(AppConfig appConfig);

    void saveAppConfig(AppConfig appConfig);

    String getTermsUrl();

    String getBaseUrl();

    String getPrivacyPolicyUrl();

    String getIdentityUrl();

    String getDashboardUrl();

    String getHelpUrl();

    String getSupportEmail();

    boolean isTermsInPdf();

    boolean isZendeskFlow();

    boolean isHomeFlow();

    boolean isTeslaFlow();

    boolean isStripeFlow();

    boolean isEvManagement();

    boolean isEnforceTerms();

    boolean shouldShowTermsDialog();

    DistanceUnit getDistanceUnit();

    String getUnitLabelShort();

    String getUnitLabelLong();

    String getKwUnit();

    String getKwhUnit();

    int getDistanceDivisor();

    void setDistanceUnit(DistanceUnit distanceUnit);

    String getUserNameHome();

    String getUserEmailHome();

    void setTermsDialogShown(boolean value);

    boolean isTermsAccepted();

    void setTermsAccepted(boolean accepted);

    String getOrganizationId();

    void setOrganizationIdValue(String organizationId);

    boolean isFacebookSignIn();

    boolean isGoogleSignIn();

    boolean isAppleSignIn();

    boolean isWeChatSignIn();

    /**
     * Emits the user's vehicles once as a Single; EntityMapper in this package turns
     * UserVehicleEntity lists into lists of this element type.
     */
    Single<List<VehicleDetails>> observeItems();

    boolean shouldShowTutorials();

    void setShowTutorials(boolean value);

    void saveUserProfile(Account account);

    boolean hasActiveCharging();

    boolean isFirstStart();

    String getGeoCountryCode();

    String getGeoCountry();

    void setCountryCode(String location);

    boolean isHomePushEnabled();

    void setDistanceRatio(double ratio);

    Double getDistanceRatio();

    Double scaleDistance(Double meters);

    String getNewsUrl();

    AppConfig.ChargingNetwork getNewsSource();

    String getUserId();

    boolean isPushEnabled();

    boolean isDemoMode();

    /**
     * Unless overridden, returns the same text as getUnitLabelShort, so both names read one label.
     */
    default String getDistanceUnitName() {
        return getUnitLabelShort();
    }

    default boolean isNotificationsEnabled() {
        return isPushEnabled();
    }

    default boolean isVehicleListEnabled() {
        return isEvManagement();
    }

    /**
     * The home flow keeps the settings menu as the root while the user moves on to a box or to the
     * settings screen, and shows the home charger row in it.
     */
    default boolean keepMenuOnNavigation() {
        return isHomeFlow();
    }

    /**
     * All four menu defaults, from keepMenuOnNavigation to isAlternateMenuAllowed, follow
     * isHomeFlow and so always switch together.
     */
    default boolean keepMenuForSettings() {
        return isHomeFlow();
    }

    default boolean showHomeChargerItem() {
        return isHomeFlow();
    }

    default boolean isAlternateMenuAllowed() {
        return isHomeFlow();
    }

    /**
     * Whether the alternate menu is allowed depends on the home flow, but whether it is on depends
     * only on authentication, so with the defaults it can be enabled while not allowed.
     */
    default boolean isAlternateMenuEnabled() {
        return isAuthenticated();
    }

    /**
     * Beta features are off on the production servers.
     */
    default boolean isBetaFeaturesOff() {
        // Compares by identity with the PROD constant; every other environment, and a null one,
        // leaves beta features on.
        return getEnvironment() == Environment2.PROD;
    }

    /**
     * Writes through setAuthToken, so any rule an implementation adds there also applies to saves
     * made under this name.
     */
    default void saveAccessToken(String token) {
        setAuthToken(token);
    }

    /**
     * Routes through setRefreshToken, so both names share whatever storage and checks that setter
     * applies.
     */
    default void saveRefreshToken(String token) {
        setRefreshToken(token);
    }

    /**
     * Enterprise sign-in is judged by isAuthenticated alone, the same value that drives
     * isAlternateMenuEnabled.
     */
    default boolean isEnterpriseSignedIn() {
        return isAuthenticated();
    }

    default boolean isHomeSignedIn() {
        // Home sign-in depends only on a home email being present; any non-null value, even an
        // empty one, counts, and only null does not.
        return getUserEmailHome() != null;
    }

    default boolean isHomeAccountActive() {
        // Follows isHomeFlow rather than the home email that isHomeSignedIn checks, so the two can
        // disagree.
        return isHomeFlow();
    }

    boolean isActiveSession();

    boolean isConnected();

    boolean isActive();

    void applyFeatureFlags(AppConfig appConfig);

    boolean isLoggedIn();

    boolean isSettingsEnabled();

    boolean isHistoryEnabled();

    boolean isRfidCardsEnabled();

    boolean isStationsMapEnabled();

    String userName();

    String helpUrl();

    /**
     * Energy in Wh, returned in kWh (the unit of energyUnit).
     */
    Number calculateEnergy(double energy);

    String energyUnit();

    boolean isTeslaLinked();

    boolean isDrasaTraExperience();

    boolean isSignedIn();

    boolean canSwitchExperience();

    String getSessionId();

    boolean isConstraintsEnabled();

    boolean isHistoryV2Enabled();

    boolean isHistoryV2Supported();

    boolean isEnabled();

    String getUserID();

    boolean isUserDataAvailable();

    boolean isFallbackUserAvailable();

    String getFallbackEmail();

    String getFallbackName();

    /** The key that fetchStripeKey returns, kept for the add-card screen; null until fetched. */
    String getStripeKey();

    void setStripeKey(String stripeKey);

    /** True once the account belongs to an organization. */
    boolean isEnterpriseUser();

    /** Custom dimension 1 of analytics hits: the name of the skin the app runs with. */
    String getCustomDimension();

    void saveStripeKey(String stripeKey);

    /**
     * The key saved by saveStripeKey or setStripeKey (what fetchStripeKey returns); null when none was saved.
     */
    String getSavedStripeKey();

    boolean hasRefreshToken();

    /**
     * True when there is no access token or its expiry time has passed.
     */
    boolean isTokenExpired();

    String getAccountToken();

    void setAccessToken(String token);

    String getAuthBaseUrl();

    String getRedirectBaseUrl();

    String getPowerUnitShortName();

    String getEnergyUnitShortName();

    boolean isAddVehicleAllowed();

    boolean isLocationPermissionRequested();

    void setLocationPermissionRequested(boolean requested);

    boolean hasHomeCharging();

    boolean hasPublicCharging();

    boolean isPaymentsEnabled();

    String getEmail();

    boolean isSupportRequestEnabled();

    String capacityUnit();

    String chargingRateUnit();

    AppConfig getDirectoryServiceProfile();

    AppConfig getDefaultDirectoryServiceProfile();

    void saveDirectoryServiceProfile(AppConfig profile);

    void replaceDirectoryServiceProfile(AppConfig profile);

    String getCountry();

    String getSavedCountry();

    void setCountry(String countryCode);

    boolean isHomeUser();

    boolean canAddChargers();

    void saveToken(String token);

    void saveAccount(Account account);

    /** Base URL of the directory service that hands out the app's profile. */
    String getDirectoryUrl();

    /** Base URL of the Tesla token service. */
    String getTeslaAuthUrl();
}
