// Stand-in for SendAuth of the WeChat OpenSDK (com.tencent.mm.opensdk; not available here): the
// sign-in response with its authorisation code.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Resp extends BaseResp {
        public String code;
    }
}
