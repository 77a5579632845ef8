/*
 * Holds eight views of a button panel in public final fields, set once by the constructor. The
 * class looks nothing up itself, so the caller must find every view first.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelBinding {
    public final ConstraintLayout rootLayout;
    public final Button primaryButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Parameter names do not match the fields. titleLabel fills thirdLayout, and inputTwo,
     * inputThree and inputFour fill firstText, secondText and thirdText in that order.
     */
    public ButtonPanelBinding(ConstraintLayout optionsGrid, Button inputOne, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout titleLabel, TextView inputTwo, TextView inputThree, TextView inputFour) {
        this.rootLayout = optionsGrid;
        this.primaryButton = inputOne;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = titleLabel;
        this.firstText = inputTwo;
        this.secondText = inputThree;
        this.thirdText = inputFour;
    }
}
