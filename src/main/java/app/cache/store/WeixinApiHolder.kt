/*
 * Lazily creates one WeChat SDK API handle on first access to api, with signature checking on, and
 * reuses it afterwards.
 */
package app.cache.store

import android.content.Context
import app.juice.weixin.WeixinClient
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeixinApiHolder(val context: Context, val weixinService: WeixinClient) {
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            context,
            "YOUR_WEIXIN_APP_ID",
            true
        )
    }
}
