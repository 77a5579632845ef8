/*
 * Shared base for the signup fragments. It caches the hosting signup activity, exposes that
 * activity's signup data, and provides field helpers. requireNonBlank reports an empty field
 * through showMessage, which focuses the field, forces the keyboard open when rootView is set, and
 * shows a toast. It then throws so the caller stops validating.
 */
package app.rewards.signup;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.box.cache.BillingDetails;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;
import com.renlario.juicenetenterprise.R;

public class SignUpBaseFragment extends Fragment {
    public RewardsSignUpActivity activity;
    /**
     * Set by subclasses in onCreateView; while it is null, showMessage skips the keyboard toggle
     * and still shows the toast.
     */
    public View rootView;

    public void showMessage(EditText field, String msg) {
        field.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (rootView != null) {
            inputMethodManager.toggleSoftInputFromWindow(
                    rootView.getApplicationWindowToken(),
                    InputMethodManager.SHOW_FORCED, 0);
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

    }

    public void requireNonBlank(EditText field) throws FieldValidationException.BlankFieldException {
        // Only an empty text counts as blank; text that is only spaces passes.
        if (field.getText().length() == 0) {
            showMessage(field, getString(R.string.rewards_blank_alert));
            throw new FieldValidationException.BlankFieldException();
        }
    }


    public RewardsSignUpActivity getRewardsActivity() {
        if (activity == null) {
            // Cached on the first call; the cast requires the host activity to be a
            // RewardsSignUpActivity.
            activity = (RewardsSignUpActivity) getActivity();
        }
        return activity;
    }

    public BillingDetails getSignUpData() {
        return getRewardsActivity().signUpInfo;
    }

    /**
     * A null value becomes an empty string, so a missing stored value leaves the field empty
     * instead of passing null to setText.
     */
    public void setTextOrEmpty(EditText edit, String text)
    {
        if (text == null)
        {
            text = "";
        }
        edit.setText(text);
    }
}
