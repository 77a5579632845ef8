/*
 * Adapts a Retrofit callback for a news-details call onto the app's ResponseHandler, so each call
 * ends in one onSuccess or one onError.
 */
package app.api.v2.news

import app.api.v2.ResponseHandler
import com.renlario.drasatra.transports.obriza_news_api_service.models.res.ObrizaNewsDetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsDetailsCallback(val callback: ResponseHandler<ObrizaNewsDetailsResponse>) :
        Callback<ObrizaNewsDetailsResponse> {

    override fun onFailure(call: Call<ObrizaNewsDetailsResponse>, error: Throwable) {
        callback.onError(error.message)
    }

    override fun onResponse(call: Call<ObrizaNewsDetailsResponse>, response: Response<ObrizaNewsDetailsResponse>) {
        if (response.isSuccessful) {
            // A successful status with a null body falls through to onError; the return keeps
            // onError from also firing after onSuccess.
            response.body()?.let {
                callback.onSuccess(it)
                return
            }
        }
        callback.onError(response.message())
    }
}
