package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputFormBinding {
    public final RelativeLayout rootView;

    public final FrameLayout frameLayout;

    public final TextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final AppCompatButton button;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    /**
     * firstText and secondText are accepted but not stored. The two input and layout pairs share
     * types, so swapping them compiles and mixes up the first and second fields.
     */
    public TextInputFormBinding(RelativeLayout rootView, FrameLayout frameLayout, TextInputEditText firstInput, TextInputLayout firstInputLayout, AppCompatButton button, TextInputEditText secondInput, TextInputLayout secondInputLayout, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.button = button;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
