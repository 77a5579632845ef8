/*
 * Touch handler for the sign-up state field. When the finger lifts, it opens ChooserActivity for a
 * result and passes the field's current text under current_value_key.
 */
package app.rewards.signup;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.renlario.drasatra.rewards.ChooserActivity;

public class ChooserTouchListener implements View.OnTouchListener {
    public final SignUpStep1Fragment fragment;

    public ChooserTouchListener(SignUpStep1Fragment destinationFragment) {
        fragment = destinationFragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP starts the chooser, so a single tap opens it once rather than on both
        // press and release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SignUpStep1Fragment fragment = this.fragment;
            String text = fragment.stateField.getText().toString();
            Intent intent = new Intent(fragment.getActivity(), ChooserActivity.class);
            if (text != null) {
                intent.putExtra("current_value_key", text);
            }
            // Started from the fragment so the result returns to the fragment's onActivityResult
            // with request code 619.
            fragment.startActivityForResult(intent, 619);
        }
        // Returning true consumes every touch, so the field's own touch handling does not run.
        return true;
    }
}
