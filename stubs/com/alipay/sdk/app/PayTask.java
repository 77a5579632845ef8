// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app; not available here). There is no
// Alipay wallet to pay with, so no payment is made: an empty order answers resultStatus "4000"
// (payment failed) and any other order "6001" (cancelled, unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean empty = orderInfo == null || orderInfo.trim().isEmpty();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", empty ? "4000" : "6001");
        result.put("result", "");
        result.put("memo", empty ? "No order to pay" : "Payment cancelled: no Alipay wallet");
        return result;
    }
}
