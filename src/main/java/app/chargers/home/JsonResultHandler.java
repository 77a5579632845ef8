/*
 * Shared singleton callback that turns an async result into BillingDetails and saves it as the
 * user info in the application settings. The result must be a JSONObject, because a failed cast or
 * parse skips the save.
 */
package app.chargers.home;

import app.core.BaseApplication2;
import app.device.add.AsyncResult;
import app.box.cache.BillingDetails;

import org.json.JSONObject;

public final class JsonResultHandler implements AsyncResult.ResultCallback {
    public static final JsonResultHandler INSTANCE = new JsonResultHandler();

    @Override
    public final void onResult(AsyncResult asyncResult) {
        try {
            Object result = asyncResult.getResult();
            BillingDetails billingDetails = new BillingDetails((JSONObject) result);
            BaseApplication2.getSettings().saveUserInfo(billingDetails);
        } catch (Exception unused) {
            // A result that cannot be parsed is ignored
        }
    }
}
