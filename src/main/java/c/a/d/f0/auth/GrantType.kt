/*
 * Pairs each grant kind with its string value, such as "appleid" for APPLE.
 */
package c.a.d.f0.auth

enum class GrantType(val grantType: String) {
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("appleid"),
    WECHAT("wechat")
}
