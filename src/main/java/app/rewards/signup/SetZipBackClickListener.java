/*
 * Click handler that runs the zip-code activity's onBackPressed, the same path the system back key
 * takes.
 */
package app.rewards.signup;

import android.view.View;

import com.renlario.drasatra.rewards.SetZipCodeActivity;

public final class SetZipBackClickListener implements View.OnClickListener {
    public final SetZipCodeActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public SetZipBackClickListener(SetZipCodeActivity setZipCodeActivity) {
        activity = setZipCodeActivity;
    }
}
