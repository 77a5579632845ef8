// Stand-in for BaseResp of the WeChat OpenSDK (com.tencent.mm.opensdk; not available here): a
// response's error code.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
