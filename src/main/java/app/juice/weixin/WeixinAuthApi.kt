/*
 * Declares the Weixin OAuth2 access-token exchange as a GET whose app id, secret, code and grant
 * type travel as query parameters.
 */
package app.juice.weixin

import app.auth.response.AuthInfoResponseDto as AuthInfoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WeixinAuthApi {
    @GET("sns/oauth2/access_token")
    fun requestAccessToken(
        @Query("appid") appId: String?,
        @Query("secret") secret: String?,
        @Query("code") code: String?,
        @Query("grant_type") grantType: String?
    ): Call<AuthInfoResponse?>?
}
