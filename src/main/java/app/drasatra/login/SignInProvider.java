/*
 * Sign-in providers whose ids fill the remove-by-id script that hides their login buttons.
 */
package app.drasatra.login;

public enum SignInProvider {
    GOOGLE("Google"),
    FACEBOOK("Facebook"),
    TWITTER("Twitter"),
    APPLE("Apple"),
    WE_CHAT("WeChat");

    private String id;

    SignInProvider(String id) { this.id = id; }

    public String getId() { return id; }
}
