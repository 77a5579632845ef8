// Stand-in for BaseReq of the WeChat OpenSDK (com.tencent.mm.opensdk; not available here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
