package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelBinding {
    public final ConstraintLayout optionsGrid;
    public final Button inputOne;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout titleLabel;
    public final TextView inputTwo;
    public final TextView inputThree;
    public final TextView inputFour;

    /**
     * Three LinearLayout and three TextView arguments share types. A misordered call compiles but
     * binds the wrong view, so keep the declared order.
     */
    public ButtonPanelBinding(ConstraintLayout optionsGrid, Button inputOne, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout titleLabel, TextView inputTwo, TextView inputThree, TextView inputFour) {
        this.optionsGrid = optionsGrid;
        this.inputOne = inputOne;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleLabel = titleLabel;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
    }
}
