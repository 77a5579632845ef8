/*
 * Gson maps the JSON token response onto this immutable data class; each SerializedName gives the
 * snake_case key that its camelCase property is read from.
 */
package app.auth.response

import com.google.gson.annotations.SerializedName

data class AuthInfoResponseDto(
    @SerializedName("access_token")
    val accessToken : String,//授权用户token
    @SerializedName("expires_in")
    val expiresIn : Long,
    @SerializedName("refresh_token")
    val refreshToken : String,//refresh_token用来刷新token
    @SerializedName("openid")
    val openId : String,//用户openid
    @SerializedName("scope")
    val scope : String,//应用授权作用域
    @SerializedName("unionid")
    val unionId : String
)
