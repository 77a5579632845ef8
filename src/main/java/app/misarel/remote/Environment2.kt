/*
 * Defines named sets of four service endpoints (public API, dashboard, identity, second API) and
 * maps a complete set back to its entry. find returns null when any of the four inputs is null.
 * When all four are given, it returns the first entry whose four values all match, or UNDETERMINED
 * if none does.
 */
package app.misarel.remote

/**
 * The four properties are var. Each entry is a single shared instance, so assigning one changes it
 * for every user, and find compares against the current values.
 */
enum class Environment2(var baseUrl: String, var dashboardUrl: String, var identityUrl: String, var baseUrl_v2: String) {

    ALPHA("https://public-api.dev.evcharge.example/",
        "https://enterprise.dev.evcharge.example/",
        "https://accounts.dev.evcharge.example/",
        "https://enterprise-api.dev.evcharge.example/"),
    ALPHA_CN("https://public-api.beta.evcharge-cn.example/",
        "https://enterprise.beta.evcharge-cn.example/",
        "https://accounts.beta.evcharge-cn.example/",
        "https://enterprise-api.beta.evcharge-cn.example/"),

    PRE_BETA("https://public-api-qa.dev.evcharge.example/", "https://enterprise-qa.dev.evcharge.example/", "https://accounts-qa.dev.evcharge.example/", "https://enterprise-api-qa.dev.evcharge.example/"),

    BETA("https://public-api.beta.evcharge.example/", "https://enterprise.beta.evcharge.example/", "https://accounts.beta.evcharge.example/", "https://enterprise-api.beta.evcharge.example/"),

    PRE_PROD("https://public-api-stage.dev.evcharge.example/", "https://v12-us-stage-enterprise-new.cloudapps.example/", "https://v2-identityserver-stage.cloudapps.example/", "https://v12-us-stage-enterprise-api.cloudapps.example/"),


    PROD("https://public-api.evcharge.example/", "https://enterprise.evcharge.example/", "https://v2-identityserver.cloudapps.example/", "https://enterprise-api.evcharge.example/"),
    PROD_CN("https://public-api.evcharge-cn.example/",
        "https://enterprise.evcharge-cn.example/",
        "https://accounts.evcharge-cn.example/",
        "https://enterprise-api.evcharge-cn.example/"),
    UNO("https://public-api-uno.dev.evcharge.example/", "https://enterprise-uno.dev.evcharge.example/", "https://accounts-uno.dev.evcharge.example/", "https://enterprise-api-uno.dev.evcharge.example/"),
    DOS("https://public-api-dos.dev.evcharge.example/", "https://enterprise-dos.dev.evcharge.example/", "https://accounts-dos.dev.evcharge.example/", "https://enterprise-api-dos.dev.evcharge.example/"),
    TRES("https://public-api-tres.dev.evcharge.example/", "https://enterprise-tres.dev.evcharge.example/", "https://accounts-tres.dev.evcharge.example/", "https://enterprise-api-tres.dev.evcharge.example/"),
    CASTLE("https://v12-us-qa-castle-public-api.cloudapps.example/",
        "https://v12-us-qa-castle-enterprise.cloudapps.example/",
        "https://v12-us-qa-castle-identity-server.cloudapps.example/",
        "https://v12-us-qa-castle-enterprise-api.cloudapps.example/"),
    CHARLIE("https://v12-us-dev-charlie-public-api.cloudapps.example/",
        "https://v12-us-dev-charlie-enterprise.cloudapps.example/",
        "https://v12-us-dev-charlie-identity-server.cloudapps.example/",
        "https://v12-us-dev-charlie-enterprise-api.cloudapps.example/"),
    BRAVO("https://public-api-bravo.dev.evcharge.example/", "https://enterprise-bravo.dev.evcharge.example/", "https://accounts-bravo.dev.evcharge.example/", "https://enterprise-api-bravo.dev.evcharge.example/"),
    WHISKEY("https://public-api-whiskey.dev.evcharge.example/", "https://enterprise-whiskey.dev.evcharge.example/","https://accounts-whiskey.dev.evcharge.example/","https://enterprise-api-whiskey.dev.evcharge.example/"),
    /**
     * The fallback that find returns for a complete set of four values that no other entry
     * matches.
     */
    UNDETERMINED("", "", "", "");

    companion object {
        /**
         * The parameter order (baseUrl, baseUrl_v2, identityUrl, dashboardUrl) differs from the
         * constructor order (baseUrl, dashboardUrl, identityUrl, baseUrl_v2), so callers must pass
         * values by this order.
         */
        fun find(baseUrl: String?, baseUrl_v2: String?, identityUrl: String?, dashboardUrl: String?): Environment2? {

            // takeIf yields null when any of the other three values is null, which skips run and
            // makes the whole call return null. run only executes when all four are present.
            return baseUrl?.takeIf { baseUrl_v2 != null && identityUrl != null && dashboardUrl != null }?.run {
                // All four fields must be equal at once. For example, passing PROD's four values
                // returns PROD, but changing only the dashboard value gives no match, so the elvis
                // returns UNDETERMINED.
                values().find { it.baseUrl == baseUrl && it.baseUrl_v2 == baseUrl_v2 && it.identityUrl == identityUrl && it.dashboardUrl == dashboardUrl }
                    ?: run { UNDETERMINED }
            }
        }
    }
}
