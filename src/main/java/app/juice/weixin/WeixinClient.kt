/*
 * Builds a Retrofit client fixed to the Weixin API host, with Gson decoding Date fields through
 * UtcDateAdapter, and exposes the generated WeixinAuthApi as api. Each instance builds its own
 * Retrofit stack.
 */
package app.juice.weixin

import com.renlario.drasatra.util.UtcDateAdapter
import com.google.gson.GsonBuilder
import java.util.Date
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeixinClient {
    var api: WeixinAuthApi

    init {
        val builder = Retrofit.Builder()
        builder.baseUrl("https://api.weixin.qq.com/")
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Date::class.java, UtcDateAdapter())
        val gson = gsonBuilder.create()
        val convertFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(convertFactory)
        val retrofit = builder.build()
        api = retrofit.create(WeixinAuthApi::class.java)
    }
}
