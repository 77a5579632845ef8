/*
 * Checkbox handler that shows the sign-up form's bill-name section when checked and removes it
 * from the layout when unchecked.
 */
package app.rewards.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

public class ExtraFieldsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SignUpStep1Fragment fields;

    public ExtraFieldsToggleListener(SignUpStep1Fragment fields) {
        this.fields = fields;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewGroup billNameContainer = fields.billNameContainer;
        // If the fragment has no bill-name container, the change is ignored instead of throwing.
        if (billNameContainer == null) {
            return;
        }
        if (isChecked) {
            billNameContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden section takes up no space.
            billNameContainer.setVisibility(View.GONE);
        }
    }
}
