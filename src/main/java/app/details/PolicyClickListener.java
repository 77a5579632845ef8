/*
 * Opens PolicyActivity for the device's charge policy, passing the policy as JSON text and
 * awaiting a result under request code 100.
 */
package app.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.box.cache.DeviceInfo;

import com.renlario.drasatra.PolicyActivity;
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public class PolicyClickListener implements View.OnClickListener {
    public final DrasaTraDetailsActivity activity;
    public final DeviceInfo details;

    @Override
    public void onClick(View view) {
        Activity host = activity;
        DeviceInfo.ChargePolicy policy = details.policy;
        try {
            Intent intent = new Intent(host, PolicyActivity.class);
            // The JSON is put as a string extra under the key "policy.json".
            intent.putExtra("policy.json", policy.toJson().toString());
            host.startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PolicyClickListener(DrasaTraDetailsActivity activity, DeviceInfo details) {
        this.activity = activity;
        this.details = details;
    }
}
