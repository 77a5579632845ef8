/*
 * Each received broadcast registers the app ID through the holder's lazily created WeChat API; the
 * intent's contents are ignored.
 */
package app.cache.store

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WeixinRegistrationReceiver(private val wxApi: WeixinApiHolder) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        wxApi.api.registerApp("YOUR_WEIXIN_APP_ID")
    }
}
