/*
 * Checkbox handler that shows the sign-up form's separate service-address section when checked and
 * removes it from the layout when unchecked.
 */
package app.rewards.signup;

import android.view.View;
import android.widget.CompoundButton;

public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener{
    public final SignUpStep1Fragment fragment;

    public VisibilityToggleListener(SignUpStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // There is no null check here, so serviceAddressContainer must exist before the box can
        // change.
        if (isChecked) {
            fragment.serviceAddressContainer.setVisibility(View.VISIBLE);
        } else {
            fragment.serviceAddressContainer.setVisibility(View.GONE);
        }
    }
}
