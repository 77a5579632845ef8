/*
 * Activate button handler that submits the typed card number and flags the number field when it is
 * blank.
 */
package app.rfid.activate;

import android.view.View;

import com.renlario.juicenetenterprise.R;

public final class ActivateClickListener implements View.OnClickListener {
    public final RfidActivateFragment fragment;

    public ActivateClickListener(RfidActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RfidActivateFragment fragment = this.fragment;
        String c = fragment.viewBinding.secondInput.getText().toString();
        // Only the card number field is read. A blank one sends no request and gets the
        // empty-field error, as with an untouched form.
        if (!c.isEmpty()) {
            fragment.presenter.activateCard(c, "");
        }
        if (c.isEmpty()) {
            fragment.viewBinding.secondLayout.setError(
                    fragment.getString(R.string.field_must_not_be_empty));
        } else {
            fragment.viewBinding.secondLayout.setError("");
        }
    }
}
