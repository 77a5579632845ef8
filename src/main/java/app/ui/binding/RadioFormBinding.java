package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioFormBinding {
    public final RelativeLayout thirdInput;
    public final EditText sectionOne;
    public final EditText sectionTwo;
    public final LinearLayout firstRadio;
    public final AppCompatRadioButton leftButton;
    public final RadioGroup radioGroup;
    public final View optionsGrid;
    /**
     * firstInput and secondRadio hold nested bindings, not views. Their views are reached through
     * those bindings.
     */
    public final FileUploaderBinding firstInput;
    public final LinearRowBinding secondRadio;
    public final EditText titleLabel;
    public final LinearLayout rightButton;
    public final AppCompatRadioButton secondRadioButton;
    public final View secondDivider;

    /**
     * The three EditText, two AppCompatRadioButton and two View arguments share types. A
     * misordered call compiles but binds the wrong view, so keep the declared order.
     */
    public RadioFormBinding(RelativeLayout thirdInput, EditText sectionOne, EditText sectionTwo, LinearLayout firstRadio, AppCompatRadioButton leftButton, LinearLayout radioLayout, RadioGroup radioGroup, View optionsGrid, FileUploaderBinding firstInput, LinearRowBinding secondRadio, EditText titleLabel, LinearLayout rightButton, AppCompatRadioButton secondRadioButton, View secondDivider) {
        this.thirdInput = thirdInput;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.firstRadio = firstRadio;
        this.leftButton = leftButton;
        this.radioGroup = radioGroup;
        this.optionsGrid = optionsGrid;
        this.firstInput = firstInput;
        this.secondRadio = secondRadio;
        this.titleLabel = titleLabel;
        this.rightButton = rightButton;
        this.secondRadioButton = secondRadioButton;
        this.secondDivider = secondDivider;
    }


}
