// Stand-in for SendAuth of the WeChat OpenSDK (com.tencent.mm.opensdk; not available here): the
// sign-in request with its scope, and the response with its authorisation code, which travels in
// an intent's extras as toBundle writes them.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public static final String CODE = "sendauth.code", ERR_CODE = "sendauth.errCode";

        public String code;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            code = bundle.getString(CODE);
            errCode = bundle.getInt(ERR_CODE);
        }

        public void toBundle(Bundle bundle) {
            bundle.putString(CODE, code);
            bundle.putInt(ERR_CODE, errCode);
        }
    }
}
