/*
 * Forwards focus changes on a PIN entry view's hidden input to that view's own focus listener,
 * after moving the cursor to the end of the typed text.
 */
package app.pinentry.listeners;

import android.view.View;

import com.renlario.drasatra.pinentry.PinEntryView;

public class PinEntryFocusListener implements View.OnFocusChangeListener {
    public final PinEntryView pinEntryView;

    public PinEntryFocusListener(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int length = pinEntryView.fakeInput.getText().length();
        // Putting the selection at the text length makes new digits append rather than insert
        // mid-PIN.
        pinEntryView.fakeInput.setSelection(length);
        if (pinEntryView.focusListener != null) {
            // Reports the PinEntryView itself as the source, not the hidden input.
            pinEntryView.focusListener.onFocusChange(pinEntryView, hasFocus);
        }
    }
}
