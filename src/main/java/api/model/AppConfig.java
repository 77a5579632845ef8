/*
 * Holds the per-device app configuration: feature flags and service URLs. Gson fills it from
 * snake_case JSON keys, or the all-arguments constructor does. Flag getters never return null,
 * because each one substitutes a fixed default when the field is absent; URL and text getters pass
 * nulls through. Three comparisons of decreasing strictness exist: equals covers all 28 fields,
 * hasSameCoreSettings covers 14, and equalsSubset covers only the four server URLs. A pair that is
 * equal under one comparison is therefore equal under every looser one.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AppConfig {
    /**
     * Flags are boxed Booleans, so a missing JSON key leaves the field null. The getters below
     * decide what null means.
     */
    @SerializedName("show_map")
    private Boolean showMap;
    @SerializedName("rewards_program")
    private Boolean rewardsProgram;
    @SerializedName("home_flow")
    private Boolean homeFlow;
    /**
     * These sign-in flags take part in hasSameCoreSettings; weChatSignIn below does not.
     */
    @SerializedName("google_sign_in")
    private Boolean googleSignIn;
    @SerializedName("facebook_sign_in")
    private Boolean facebookSignIn;
    @SerializedName("apple_sign_in")
    private Boolean appleSignIn;
    @SerializedName("we_chat_sign_in")
    private Boolean weChatSignIn;
    @SerializedName("stripe_flow")
    private Boolean stripeFlow;
    @SerializedName("zendesk_flow")
    private Boolean zendeskFlow;
    @SerializedName("tariff_optimization")
    private Boolean tariffOptimization;
    @SerializedName("ev_management")
    private Boolean evManagement;
    @SerializedName("rfid_management")
    private Boolean rfidManagement;
    @SerializedName("tesla_flow")
    private Boolean teslaFlow;
    @SerializedName("switch_push_notifications")
    private Boolean switchPushNotifications;
    @SerializedName("news_source")
    private String newsSource;
    @SerializedName("news_url")
    private String newsUrl;
    @SerializedName("help_url")
    private String helpUrl;
    @SerializedName("term_url")
    private String termUrl;
    /**
     * Both terms flags default to off when absent.
     */
    @SerializedName("enforce_terms")
    private Boolean enforceTerms;
    @SerializedName("terms_in_pdf")
    private Boolean termsInPdf;
    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;
    @SerializedName("support_email")
    private String supportEmail;
    /**
     * The four server URLs are the only fields equalsSubset looks at.
     */
    @SerializedName("base_url")
    private String baseUrl;
    /**
     * base_url_2_0 is a separate key from base_url, and both take part in every comparison.
     */
    @SerializedName("base_url_2_0")
    private String baseUrl2_0;
    @SerializedName("identity_url")
    private String identityUrl;
    @SerializedName("control_url")
    private String controlUrl;
    @SerializedName("b2c_dashboard_url")
    private String b2cDashboardUrl;
    @SerializedName("b2b_dashboard_url")
    private String b2bDashboardUrl;

    /**
     * Parameters follow field order except at the end, where b2bDashboardUrl comes before
     * b2cDashboardUrl. Callers must pass them in that order, because both are Strings and a swap
     * still compiles.
     */
    public AppConfig(Boolean showMap,
                     Boolean rewardsProgram,
                     Boolean homeFlow,
                     Boolean googleSignIn,
                     Boolean facebookSignIn,
                     Boolean appleSignIn,
                     Boolean weChatSignIn,
                     Boolean stripeFlow,
                     Boolean zendeskFlow,
                     Boolean tariffOptimization,
                     Boolean evManagement,
                     Boolean rfidManagement,
                     Boolean teslaFlow,
                     Boolean switchPushNotifications,
                     String newsSource,
                     String newsUrl,
                     String helpUrl,
                     String termUrl,
                     Boolean enforceTerms,
                     Boolean termsInPdf,
                     String privacyPolicyUrl,
                     String supportEmail,
                     String baseUrl,
                     String baseUrl2_0,
                     String identityUrl,
                     String controlUrl,
                     String b2bDashboardUrl,
                     String b2cDashboardUrl) {
        // Each argument is stored as given. No defaulting happens here; the defaults live in the
        // getters.
        this.showMap = showMap;
        this.rewardsProgram = rewardsProgram;
        this.homeFlow = homeFlow;
        this.googleSignIn = googleSignIn;
        this.facebookSignIn = facebookSignIn;
        this.appleSignIn = appleSignIn;
        this.weChatSignIn = weChatSignIn;
        this.stripeFlow = stripeFlow;
        this.zendeskFlow = zendeskFlow;
        this.tariffOptimization = tariffOptimization;
        this.evManagement = evManagement;
        this.rfidManagement = rfidManagement;
        this.teslaFlow = teslaFlow;
        this.switchPushNotifications = switchPushNotifications;
        this.newsSource = newsSource;
        this.newsUrl = newsUrl;
        this.helpUrl = helpUrl;
        this.termUrl = termUrl;
        this.enforceTerms = enforceTerms;
        this.termsInPdf = termsInPdf;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.supportEmail = supportEmail;
        this.baseUrl = baseUrl;
        this.baseUrl2_0 = baseUrl2_0;
        this.identityUrl = identityUrl;
        this.controlUrl = controlUrl;
        this.b2cDashboardUrl = b2cDashboardUrl;
        this.b2bDashboardUrl = b2bDashboardUrl;
    }

    public boolean isWeChatSignIn() {
        // The return type is primitive, so this null check is what keeps unboxing from throwing
        // when the key was absent.
        return weChatSignIn != null ? weChatSignIn : false;
    }

    /**
     * Unlike most flags, an absent value counts as on here. rewardsProgram and
     * switchPushNotifications share this default; all other flags default to off.
     */
    public boolean isZendeskFlow() {
        return zendeskFlow != null ? zendeskFlow : true;
    }



    // Compares only the sign-in options, terms settings and service URLs.
    public boolean hasSameCoreSettings(java.lang.Object o) {
        // Identity short-circuits. A null, or an object of any other class including a subclass,
        // never matches.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppConfig appConfig = (AppConfig) o;
        // Compares raw fields, not getter results: homeFlow null against Boolean.FALSE gives false
        // here, even though isHomeFlow returns false for both. Left out are showMap,
        // rewardsProgram, weChatSignIn, stripeFlow, zendeskFlow, tariffOptimization, evManagement,
        // rfidManagement, teslaFlow, switchPushNotifications, newsSource, newsUrl, helpUrl and
        // supportEmail.
        return Objects.equals(this.homeFlow, appConfig.homeFlow) &&
                Objects.equals(this.googleSignIn, appConfig.googleSignIn) &&
                Objects.equals(this.facebookSignIn, appConfig.facebookSignIn) &&
                Objects.equals(this.appleSignIn, appConfig.appleSignIn) &&
                Objects.equals(this.termUrl, appConfig.termUrl) &&
                Objects.equals(this.enforceTerms, appConfig.enforceTerms) &&
                Objects.equals(this.termsInPdf, appConfig.termsInPdf) &&
                Objects.equals(this.privacyPolicyUrl, appConfig.privacyPolicyUrl) &&
                Objects.equals(this.baseUrl, appConfig.baseUrl) &&
                Objects.equals(this.baseUrl2_0, appConfig.baseUrl2_0) &&
                Objects.equals(this.identityUrl, appConfig.identityUrl) &&
                Objects.equals(this.controlUrl, appConfig.controlUrl) &&
                Objects.equals(this.b2cDashboardUrl, appConfig.b2cDashboardUrl) &&
                Objects.equals(this.b2bDashboardUrl, appConfig.b2bDashboardUrl);
    }

    public boolean isAppleSignIn() {
        return appleSignIn != null ? appleSignIn : false;
    }

    /**
     * URL getters return the stored value untouched, null included, so callers must handle absent
     * URLs themselves.
     */
    public String getB2bDashboardUrl() {
        return b2bDashboardUrl;
    }

    public String getB2cDashboardUrl() {
        return b2cDashboardUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseUrl2_0() {
        return baseUrl2_0;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppConfig appConfig = (AppConfig) o;
        // Also compares the raw boxed fields. Two configs that behave the same through the getters
        // can still differ here when one holds null where the other holds the default.
        return Objects.equals(this.showMap, appConfig.showMap) &&
                Objects.equals(this.rewardsProgram, appConfig.rewardsProgram) &&
                Objects.equals(this.homeFlow, appConfig.homeFlow) &&
                Objects.equals(this.googleSignIn, appConfig.googleSignIn) &&
                Objects.equals(this.facebookSignIn, appConfig.facebookSignIn) &&
                Objects.equals(this.appleSignIn, appConfig.appleSignIn) &&
                Objects.equals(this.weChatSignIn, appConfig.weChatSignIn) &&
                Objects.equals(this.stripeFlow, appConfig.stripeFlow) &&
                Objects.equals(this.zendeskFlow, appConfig.zendeskFlow) &&
                Objects.equals(this.tariffOptimization, appConfig.tariffOptimization) &&
                Objects.equals(this.evManagement, appConfig.evManagement) &&
                Objects.equals(this.rfidManagement, appConfig.rfidManagement) &&
                Objects.equals(this.teslaFlow, appConfig.teslaFlow) &&
                Objects.equals(this.switchPushNotifications, appConfig.switchPushNotifications) &&
                Objects.equals(this.newsSource, appConfig.newsSource) &&
                Objects.equals(this.newsUrl, appConfig.newsUrl) &&
                Objects.equals(this.helpUrl, appConfig.helpUrl) &&
                Objects.equals(this.termUrl, appConfig.termUrl) &&
                Objects.equals(this.enforceTerms, appConfig.enforceTerms) &&
                Objects.equals(this.termsInPdf, appConfig.termsInPdf) &&
                Objects.equals(this.privacyPolicyUrl, appConfig.privacyPolicyUrl) &&
                Objects.equals(this.supportEmail, appConfig.supportEmail) &&
                Objects.equals(this.baseUrl, appConfig.baseUrl) &&
                Objects.equals(this.baseUrl2_0, appConfig.baseUrl2_0) &&
                Objects.equals(this.identityUrl, appConfig.identityUrl) &&
                Objects.equals(this.controlUrl, appConfig.controlUrl) &&
                Objects.equals(this.b2cDashboardUrl, appConfig.b2cDashboardUrl) &&
                Objects.equals(this.b2bDashboardUrl, appConfig.b2bDashboardUrl);
    }

    public String getControlUrl() {
        return controlUrl;
    }

    /**
     * Declared Boolean but never returns null, because the missing case is replaced by false.
     */
    public Boolean getEnforceTerms() {
        return enforceTerms != null ? enforceTerms : false;
    }

    public Boolean getEvManagement() {
        return evManagement != null ? evManagement : false;
    }

    @Override
    public int hashCode() {
        // Hashes the same 28 raw fields as equals, so equal configs hash alike. No hash matches
        // the looser comparisons hasSameCoreSettings and equalsSubset.
        return Objects.hash(showMap, rewardsProgram, homeFlow, googleSignIn, facebookSignIn, appleSignIn,
                weChatSignIn, stripeFlow, zendeskFlow, tariffOptimization, evManagement,
                rfidManagement, teslaFlow, switchPushNotifications, newsSource, newsUrl, helpUrl, termUrl,
                enforceTerms, termsInPdf, privacyPolicyUrl, supportEmail, baseUrl, baseUrl2_0, identityUrl,
                controlUrl, b2cDashboardUrl, b2bDashboardUrl);
    }

    public boolean isFacebookSignIn() {
        return facebookSignIn != null ? facebookSignIn : false;
    }

    public boolean isGoogleSignIn() {
        return googleSignIn != null ? googleSignIn : false;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public boolean isHomeFlow() {
        return homeFlow != null ? homeFlow : false;
    }

    public Boolean getSwitchPushNotifications() {
        return switchPushNotifications != null ? switchPushNotifications : true;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public boolean isRewardsProgram() {
        return rewardsProgram != null ? rewardsProgram : true;
    }

    public Boolean getRfidManagement() {
        return rfidManagement != null ? rfidManagement : false;
    }

    /**
     * Returns false when absent, so unboxing by callers cannot throw.
     */
    public Boolean getShowMap() {
        return showMap != null ? showMap : false;
    }

    public boolean isStripeFlow() {
        return stripeFlow != null ? stripeFlow : false;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public Boolean getTariffOptimization() {
        return tariffOptimization != null ? tariffOptimization : false;
    }

    public String getTermUrl() {
        return termUrl;
    }

    public Boolean getTermsInPdf() {
        return termsInPdf != null ? termsInPdf : false;
    }

    public Boolean getTeslaFlow() {
        return teslaFlow != null ? teslaFlow : false;
    }

    /**
     * Nested enum with two constants; no field or method of this class uses it.
     */
    public enum ChargingNetwork {
        RENLARIO, OBRIZA;
    }

    /**
     * True when other points at the same servers, so a session made under one stays valid under
     * the other; flags and links may differ.
     */
    public boolean equalsSubset(AppConfig other) {
        // A null other gives false instead of throwing. Unlike equals, the class is not checked,
        // so a subclass instance with the same four URLs matches. Example: two configs that differ
        // only in showMap and helpUrl match here but not under equals.
        return other != null && Objects.equals(this.baseUrl, other.baseUrl)
                && Objects.equals(this.baseUrl2_0, other.baseUrl2_0)
                && Objects.equals(this.identityUrl, other.identityUrl)
                && Objects.equals(this.controlUrl, other.controlUrl);
    }
}
