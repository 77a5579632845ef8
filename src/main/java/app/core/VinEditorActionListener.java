/*
 * Keyboard action handler for the VIN field that saves the car on an Enter key event or when the
 * editor action id is 6.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renlario.drasatra.AddCarActivity;

import java.util.Objects;

public final class VinEditorActionListener implements TextView.OnEditorActionListener {
    public final AddCarActivity addCarActivity;

    public VinEditorActionListener(AddCarActivity addCarActivity) {
        this.addCarActivity = addCarActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AddCarActivity activity = this.addCarActivity;
        Objects.requireNonNull(activity);
        // A null key event still saves when the action id is 6. Returning false leaves the event
        // unconsumed, so the field's default action handling also runs.
        if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            if (i != 6) {
                return false;
            }
        }
        activity.saveCar();
        return false;
    }
}
