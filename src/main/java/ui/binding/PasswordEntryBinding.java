/*
 * Inflates the fragment_set_wlan_password layout and exposes its join button, password input and
 * title text. The nested wrong-password section is bound through WlanPasswordBinding.bind.
 * Inflation and construction happen in one call, and the result is attached through getRoot().
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.renlario.juicenetenterprise.R;

public final class PasswordEntryBinding {
    public final RelativeLayout rootView;

    public final Button button;

    public final TextInputEditText passwordInput;

    public final TextView textView;

    public PasswordEntryBinding(RelativeLayout rootView, Button button, FrameLayout frameLayout, TextInputEditText passwordInput, TextInputLayout passwordInputLayout, TextView textView, TextView secondTextView, WlanPasswordBinding wlanPassword) {
        this.rootView = rootView;
        this.button = button;
        this.passwordInput = passwordInput;
        this.textView = textView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PasswordEntryBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_set_wlan_password, null, false);
        // join is stored as button and tv_title as textView. wrong_password_layout is handed to
        // WlanPasswordBinding.bind, which checks the views inside it and throws
        // NullPointerException naming the first missing one.
        return new PasswordEntryBinding((RelativeLayout) view, view.findViewById(R.id.join), view.findViewById(R.id.loading_view), view.findViewById(R.id.password_input), view.findViewById(R.id.password_input_layout), view.findViewById(R.id.tv_title), view.findViewById(R.id.network), WlanPasswordBinding.bind(view.findViewById(R.id.wrong_password_layout)));
    }
}
