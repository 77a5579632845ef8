/*
 * Turns the asynchronous user details result into BillingDetails, saves them through AppHelper,
 * and then has the activity set up its Zendesk identity.
 */
package app.unit.ui;

import app.box.cache.BillingDetails;
import app.device.add.AsyncResult;
import device.notification.AppHelper;

import com.renlario.drasatra.units.unit_details.UnitDetailActivity;

import org.json.JSONObject;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

/**
 * Stores the loaded user details and sets up the Zendesk identity,
 * falling back to an anonymous identity on failure.
 */
public final class UnitDetailCallback
        implements AsyncResult.ResultCallback {
    public final UnitDetailActivity activity;

    public UnitDetailCallback(UnitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(AsyncResult result) {
        UnitDetailActivity activity = this.activity;

        // Any failure falls back to an anonymous Zendesk identity. This includes a result that is
        // not a JSONObject and an error while saving or while setting the identity.
        try {
            BillingDetails billingDetails = new BillingDetails((JSONObject) result.getResult());
            AppHelper.saveUserInfo(billingDetails);
            activity.initZendeskIdentity();
        } catch (Exception e) {
            Zendesk.INSTANCE.setIdentity(new AnonymousIdentity.Builder().build());
        }
    }
}
