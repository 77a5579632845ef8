/*
 * Pairing flow that stops after the ownership reset: instead of fetching a pairing string, it sets
 * a flag and reports the result under the pair-with-device stage.
 */
package app.ownership.pin;

import android.app.Activity;

import app.box.cache.Connection;

import com.renlario.juicenetenterprise.R;

import app.device.add.AsyncResult;

public class MisaRelPairing extends OwnershipPairing {
    public boolean succeeded = false;

    @Override
    public void startPairing(AsyncResult<Void> resetResult) {
        this.succeeded = true;
        if (this.activity.isFinishing()) {
            return;
        }
        // When reached from resetCallback the reset error is null, so this reports success.
        showResult(this.activity.getString(R.string.pair_with_jn_device), resetResult.getError());
    }

    public MisaRelPairing(Activity activity, Connection device) {
        super(activity, device);
    }
}
