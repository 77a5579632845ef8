/*
 * Maps each deployment environment to a fixed base API URL, read through getApiUrl. Every one of
 * the URLs ends in a slash.
 */
package app.config.environment;

public enum Environment2 {
DEV("https://directory-api.dev.charging.example/"),
CORE("https://ds-us-dev-core-api.charging.example/"),
BETA("https://directory-api.beta.charging.example/"),
STAGE("https://directory-stage-api.dev.charging.example/"),
PROD("https://directory-api.charging.example/");

private String apiUrl;
Environment2(String apiUrl) {
this.apiUrl = apiUrl;

}

public String getApiUrl() {
return this.apiUrl;
}
}
