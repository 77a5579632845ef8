/*
 * Carries a WeChat authorization code; its string form includes the code.
 */
package app.weixin.auth

data class WeixinAuthCodeReceived(val code: String) {
    override fun toString(): String {
        return "WeixinAuthCodeReceived(code=$code)"
    }
}
