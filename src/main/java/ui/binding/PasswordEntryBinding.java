package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordEntryBinding {
    public final RelativeLayout rootView;

    public final Button button;

    public final TextInputEditText passwordInput;

    public final TextView textView;

    /**
     * frameLayout, passwordInputLayout, secondTextView and wlanPassword are accepted but dropped;
     * only the root, button, password input and first text view are kept.
     */
    public PasswordEntryBinding(RelativeLayout rootView, Button button, FrameLayout frameLayout, TextInputEditText passwordInput, TextInputLayout passwordInputLayout, TextView textView, TextView secondTextView, WlanPasswordBinding wlanPassword) {
        this.rootView = rootView;
        this.button = button;
        this.passwordInput = passwordInput;
        this.textView = textView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
