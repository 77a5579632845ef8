/*
 * Inflates the text_input_form layout, which holds two Material text inputs each inside a
 * TextInputLayout, a button and a frame layout under a RelativeLayout root. inflate first confirms
 * that all eight listed ids are present. It then looks each one up again while building the
 * binding, so every stored field of a returned binding is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renlario.juicenetenterprise.R;

public final class TextInputFormBinding {
    public final RelativeLayout rootView;

    public final FrameLayout frameLayout;

    public final TextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final AppCompatButton button;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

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

    public static TextInputFormBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.text_input_form, null, false);
        // The array order sets which missing view is reported: the loop throws at the first absent
        // id, so frame_layout is reported before any id listed after it.
        int[] ids = {R.id.frame_layout, R.id.first_input, R.id.first_input_layout, R.id.button, R.id.second_input, R.id.second_input_layout, R.id.first_text, R.id.second_text};
        // The loop tests only presence, not type. A view of the wrong class under a listed id
        // passes here and then fails with ClassCastException in the constructor call below.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // R.id.button has to be an AppCompatButton, because that is the type the constructor
        // parameter infers for this lookup.
        return new TextInputFormBinding((RelativeLayout) view, view.findViewById(R.id.frame_layout), view.findViewById(R.id.first_input), view.findViewById(R.id.first_input_layout), view.findViewById(R.id.button), view.findViewById(R.id.second_input), view.findViewById(R.id.second_input_layout), view.findViewById(R.id.first_text), view.findViewById(R.id.second_text));
    }
}
