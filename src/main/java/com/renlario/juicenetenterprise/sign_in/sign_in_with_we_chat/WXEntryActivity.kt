/*
 * Receives WeChat SDK callbacks by passing each intent to handleIntent, which calls back onReq or
 * onResp. A successful auth response posts its code as AuthCodeReceived on the default EventBus.
 * Every callback then finishes the screen.
 */
package com.renlario.juicenetenterprise.sign_in.sign_in_with_we_chat

import android.content.Intent
import app.drawer.ToolbarActivity
import app.weixin.auth.WeixinAuthCodeReceived as AuthCodeReceived
import app.cache.store.WeixinApiHolder
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : ToolbarActivity(), IWXAPIEventHandler {

    lateinit var wxApi: WeixinApiHolder

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replaces the stored intent, so onResume, which reads intent, handles the newest one.
            setIntent(intent)
            wxApi.api.handleIntent(intent, this)
        }
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            wxApi.api.unregisterApp()
            // The cast assumes an auth response; any other response type would throw
            // ClassCastException here.
            EventBus.getDefault().post(AuthCodeReceived((baseResp as SendAuth.Resp).code))
        }
        // Responses that are not ERR_OK post nothing and only close the screen.
        finish()
    }

    override fun onResume() {
        super.onResume()
        wxApi.api.handleIntent(intent, this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
