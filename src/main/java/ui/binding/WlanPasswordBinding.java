/*
 * Binds the wrong-password section: a title, a done button, network text, a password input with
 * its layout, a proceed-anyway button, an included selected_wlan row and wrong_password_layout.
 * bind checks each child in a fixed order, then descends into selected_wlan to build a
 * WlanSignalBinding from its lock icon, name and signal image. Only after that does it check
 * wrong_password_layout. A missing view ends in NullPointerException, with the name resolved
 * through the resources of the view it was searched in.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WlanPasswordBinding {
    public final LinearLayout rootView;

    public final Button doneButton;

    public final TextInputEditText passwordInput;

    public final Button proceedAnyway;

    /**
     * Built inside bind from the included row, so its views come from selected_wlan rather than
     * from this root.
     */
    public final WlanSignalBinding selectedWlan;

    public WlanPasswordBinding(LinearLayout rootView, TextView checkPasswordTitle, Button doneButton, TextView network, TextInputEditText passwordInput, TextInputLayout passwordInputLayout, Button proceedAnyway, WlanSignalBinding selectedWlan, LinearLayout wrongPasswordLayout) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.passwordInput = passwordInput;
        this.proceedAnyway = proceedAnyway;
        this.selectedWlan = selectedWlan;
    }

    /**
     * The order of checks decides the reported id: top-level children first, then the three row
     * children, and wrong_password_layout last even though it is a top-level child.
     */
    public static WlanPasswordBinding bind(View view) {
        int id = R.id.check_password_title;
        TextView textView = view.findViewById(R.id.check_password_title);
        if (textView != null) {
            id = R.id.done_button;
            Button button = view.findViewById(R.id.done_button);
            if (button != null) {
                id = R.id.network;
                TextView textView2 = view.findViewById(R.id.network);
                if (textView2 != null) {
                    id = R.id.password_input;
                    TextInputEditText textInputEditText = view.findViewById(R.id.password_input);
                    if (textInputEditText != null) {
                        id = R.id.password_input_layout;
                        TextInputLayout textInputLayout = view.findViewById(R.id.password_input_layout);
                        if (textInputLayout != null) {
                            id = R.id.proceed_anyway;
                            Button button2 = view.findViewById(R.id.proceed_anyway);
                            if (button2 != null) {
                                id = R.id.selected_wlan;
                                View view2 = view.findViewById(R.id.selected_wlan);
                                if (view2 != null) {
                                    // Views of the included selected_wlan item are looked up inside it
                                    id = R.id.is_locked_logo;
                                    // The row children are searched within view2, so the lock
                                    // icon, name and signal ids are matched only inside the
                                    // included row.
                                    ImageView imageView = view2.findViewById(R.id.is_locked_logo);
                                    if (imageView != null) {
                                        id = R.id.wlan_name;
                                        TextView textView3 = view2.findViewById(R.id.wlan_name);
                                        if (textView3 != null) {
                                            id = R.id.wlan_signal;
                                            ImageView imageView2 = view2.findViewById(R.id.wlan_signal);
                                            if (imageView2 != null) {
                                                // The row root is cast to LinearLayout; if
                                                // selected_wlan has another root type, this throws
                                                // ClassCastException before wrong_password_layout is
                                                // ever checked.
                                                WlanSignalBinding binding = new WlanSignalBinding((LinearLayout) view2, imageView, textView3, imageView2);
                                                // This lookup runs while id still holds
                                                // R.id.wlan_signal, which is why id is set to
                                                // wrong_password_layout before the throw below.
                                                LinearLayout linearLayout = view.findViewById(R.id.wrong_password_layout);
                                                if (linearLayout != null) {
                                                    return new WlanPasswordBinding((LinearLayout) view, textView, button, textView2, textInputEditText, textInputLayout, button2, binding, linearLayout);
                                                }
                                                id = R.id.wrong_password_layout;
                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                            } else {
                                                id = R.id.wlan_signal;
                                            }
                                        }
                                    } else {
                                        id = R.id.is_locked_logo;
                                    }
                                    // Reached when any of the three row children is missing,
                                    // including wlan_name, whose id was set just before its
                                    // lookup; for example, a row with a lock icon but no name
                                    // reports R.id.wlan_name.
                                    throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a top-level child up to selected_wlan is missing, and id names that child;
        // for example, it is R.id.password_input_layout when the input exists but its layout does
        // not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the outer LinearLayout that was passed to bind as view, not the included row.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
