/*
 * Inflates a layout with two spinners, two image buttons and a constraint container, and keeps
 * them in public final fields. inflate looks up each view by id, and getRoot returns the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;

public final class SpinnerRowBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final AppCompatSpinner leftSpinner;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final ConstraintLayout spinnerContainer;
    public final AppCompatSpinner rightSpinner;

    /**
     * firstLabel and secondLabel are accepted but not stored. inputOne fills leftSpinner and
     * inputTwo fills rightSpinner.
     */
    public SpinnerRowBinding(LinearLayout rootView, LinearLayout contentLayout, AppCompatSpinner inputOne, TextView firstLabel, ImageButton leftButton, ImageButton rightButton, ConstraintLayout spinnerContainer, AppCompatSpinner inputTwo, TextView secondLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftSpinner = inputOne;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.spinnerContainer = spinnerContainer;
        this.rightSpinner = inputTwo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpinnerRowBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root must be a LinearLayout for the cast
        // below.
        View root = inflater.inflate(R.layout.fragment_beta_options, null, false);
        // first_label and second_label are looked up only to fill the unused parameters. A view of
        // the wrong type at any id throws ClassCastException here.
        return new SpinnerRowBinding((LinearLayout) root, root.findViewById(R.id.content_layout),
                root.findViewById(R.id.left_spinner), root.findViewById(R.id.first_label),
                root.findViewById(R.id.left_button), root.findViewById(R.id.right_button),
                root.findViewById(R.id.spinner_container), root.findViewById(R.id.right_spinner),
                root.findViewById(R.id.second_label));
    }
}
