/*
 * Bridges the Weixin access-token Retrofit call to a ResponseHandler, delivering the parsed auth
 * info on a successful response with a body and the HTTP message otherwise.
 */
package app.juice.weixin

import app.api.v2.ResponseHandler
import app.auth.response.AuthInfoResponseDto as AuthInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccessTokenCallback(val callback: ResponseHandler<AuthInfoResponse>) : Callback<AuthInfoResponse> {

    override fun onFailure(call: Call<AuthInfoResponse>, error: Throwable) {
        // Network or conversion failures pass only the throwable's message, which may be null.
        callback.onError(error.message)
    }

    override fun onResponse(call: Call<AuthInfoResponse>, response: Response<AuthInfoResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { callback.onSuccess(it) } ?: callback.onError(
                    response.message()
            )
        } else {
            callback.onError(response.message())
        }
    }
}
