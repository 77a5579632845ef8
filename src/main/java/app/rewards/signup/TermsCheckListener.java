/*
 * Mirrors the terms checkbox on the sign-up button: full opacity when checked and 0.1 when not,
 * matching the faded start set in onCreateView. It changes only the button's look; clicks still
 * reach SignUpButtonListener either way.
 */
package app.rewards.signup;

import android.widget.CompoundButton;

public class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SignUpStep2Fragment fragment;

    public TermsCheckListener(SignUpStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SignUpStep2Fragment fragment = this.fragment;

        if (isChecked) {
            fragment.signUpButton.setAlpha(1.0f);
        } else {
            fragment.signUpButton.setAlpha(0.1f);
        }
    }
}
