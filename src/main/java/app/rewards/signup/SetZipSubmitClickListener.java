/*
 * Submit handler for the zip-code form. It checks that the field is not blank, stores the zip in
 * the host activity's info object, shows the loading screen and sends the update, with
 * SetZipResultCallback handling the reply.
 */
package app.rewards.signup;

import android.app.Activity;
import android.view.View;

import com.renlario.drasatra.rewards.SetZipCodeActivity;

import java.util.Objects;

public final class SetZipSubmitClickListener implements View.OnClickListener {
    public final ZipCodeFragment fragment;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        try {
            // requireNonBlank signals a blank field by throwing; the click then ends without
            // sending a request.
            fragment.requireNonBlank(fragment.zipCodeField);
        } catch (FieldValidationException.BlankFieldException exception) {
            return;
        }
        Activity activity = fragment.getActivity();
        // Only a SetZipCodeActivity host sends the request. Any other host, or a detached fragment
        // whose getActivity() returns null, does nothing.
        if (activity instanceof SetZipCodeActivity) {
            SetZipCodeActivity setZipCodeActivity = (SetZipCodeActivity) activity;
            String s = fragment.zipCodeField.getText().toString();
            setZipCodeActivity.drasaTraInfo.zip = s;
            // Shown before the request starts; SetZipResultCallback hides it again.
            setZipCodeActivity.loadingScreen.setVisibility(View.VISIBLE);
            setZipCodeActivity.drasaTra.updateChargeFlag(setZipCodeActivity.drasaTraInfo, new SetZipResultCallback(setZipCodeActivity));
        }
    }

    public SetZipSubmitClickListener(ZipCodeFragment zipCodeFragment) {
        fragment = zipCodeFragment;
    }
}
