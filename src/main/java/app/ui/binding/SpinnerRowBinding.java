package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields are final and assigned only in the constructor.
 */
public final class SpinnerRowBinding {
    public final LinearLayout rootView;
    public final AppCompatSpinner inputOne;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final ConstraintLayout spinnerContainer;
    public final AppCompatSpinner inputTwo;

    /**
     * The two AppCompatSpinner and the two ImageButton arguments share types. A swap compiles but
     * binds the wrong view, so leftButton must precede rightButton and inputOne must precede
     * inputTwo.
     */
    public SpinnerRowBinding(LinearLayout rootView, LinearLayout contentLayout, AppCompatSpinner inputOne, TextView firstLabel, ImageButton leftButton, ImageButton rightButton, ConstraintLayout spinnerContainer, AppCompatSpinner inputTwo, TextView secondLabel) {
        this.rootView = rootView;
        this.inputOne = inputOne;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.spinnerContainer = spinnerContainer;
        this.inputTwo = inputTwo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
