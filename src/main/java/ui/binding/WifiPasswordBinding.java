/*
 * Holds the views of a Wi-Fi password screen: a button, a frame layout, a password input, a text
 * view and a nested WlanPasswordBinding for the wrong-password section. Callers find the views and
 * pass them positionally.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WifiPasswordBinding {
    public final RelativeLayout rootView;

    public final Button button;

    public final FrameLayout frameLayout;

    public final TextInputEditText passwordInput;

    public final TextView textView;

    /**
     * This is a nested binding, so its done and proceed-anyway buttons are reached through
     * wlanPassword rather than through this class.
     */
    public final WlanPasswordBinding wlanPassword;

    public WifiPasswordBinding(RelativeLayout rootView, Button button, FrameLayout frameLayout, TextInputEditText passwordInput, TextInputLayout passwordInputLayout, TextView textView, WlanPasswordBinding wlanPassword) {
        this.rootView = rootView;
        this.button = button;
        this.frameLayout = frameLayout;
        this.passwordInput = passwordInput;
        this.textView = textView;
        this.wlanPassword = wlanPassword;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
