/*
 * Inflates a form layout and holds its views: paired field containers and edit texts, a spinner,
 * an expandable grid, a save button and two nested bindings. inflate looks up each view by id and
 * passes them to the constructor in a fixed order. The constructor assigns them to public final
 * fields, and getRoot returns the scroll view at the layout root. Most arguments share a type, so
 * the order of ids in inflate is the only thing that ties each field to its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.layout.FormFooterBinding;

import com.renlario.juicenetenterprise.R;

import com.renlario.juicenetenterprise.view.ExpandableGridView;
import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget;
import com.renlario.views.TouchDisabledLinearLayout;

public final class FormLayoutBinding {
    public final NestedScrollView rootView;
    public final TouchDisabledLinearLayout sectionOne;
    public final EditText inputOne;
    public final TouchDisabledLinearLayout sectionTwo;
    public final EditText inputTwo;
    public final TouchDisabledLinearLayout sectionThree;
    public final TextView titleLabel;
    public final EditText inputThree;
    public final EditText inputFour;
    public final TouchDisabledLinearLayout sectionFour;
    public final Spinner choiceSpinner;
    public final EditText inputFive;
    public final ExpandableGridView optionsGrid;
    public final TouchDisabledLinearLayout sectionFive;
    public final EditText inputSix;
    public final TouchDisabledLinearLayout sectionSix;
    public final EditText inputSeven;
    public final Button actionButton;
    /**
     * cardView holds a FormFooterBinding built from two views, not a view itself.
     */
    public final FormFooterBinding cardView;
    /**
     * optionsPanel wraps the single unlink widget that inflate casts and passes in.
     */
    public final OptionsPanelBinding optionsPanel;
    public final TouchDisabledLinearLayout sectionSeven;
    public final EditText inputEight;
    public final TouchDisabledLinearLayout sectionEight;
    public final EditText inputNine;

    /**
     * The seventh argument, contentLayout, is accepted but not stored, so 25 arguments fill 24
     * fields.
     */
    public FormLayoutBinding(NestedScrollView rootView, TouchDisabledLinearLayout sectionOne, EditText inputOne, TouchDisabledLinearLayout sectionTwo, EditText inputTwo, TouchDisabledLinearLayout sectionThree, LinearLayout contentLayout, TextView titleLabel, EditText inputThree, EditText inputFour, TouchDisabledLinearLayout sectionFour, Spinner choiceSpinner, EditText inputFive, ExpandableGridView optionsGrid, TouchDisabledLinearLayout sectionFive, EditText inputSix, TouchDisabledLinearLayout sectionSix, EditText inputSeven, Button actionButton, FormFooterBinding cardView, OptionsPanelBinding optionsPanel, TouchDisabledLinearLayout sectionSeven, EditText inputEight, TouchDisabledLinearLayout sectionEight, EditText inputNine) {
        this.rootView = rootView;
        this.sectionOne = sectionOne;
        this.inputOne = inputOne;
        this.sectionTwo = sectionTwo;
        this.inputTwo = inputTwo;
        this.sectionThree = sectionThree;
        this.titleLabel = titleLabel;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.sectionFour = sectionFour;
        this.choiceSpinner = choiceSpinner;
        this.inputFive = inputFive;
        this.optionsGrid = optionsGrid;
        this.sectionFive = sectionFive;
        this.inputSix = inputSix;
        this.sectionSix = sectionSix;
        this.inputSeven = inputSeven;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.optionsPanel = optionsPanel;
        this.sectionSeven = sectionSeven;
        this.inputEight = inputEight;
        this.sectionEight = sectionEight;
        this.inputNine = inputNine;
    }

    /**
     * Returns the NestedScrollView passed first, which inflate casts from the layout root.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.form_layout without a parent; every view is looked up by its id.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is attached nowhere. Its root must
        // be a NestedScrollView, or the cast in the next statement throws ClassCastException.
        View root = inflater.inflate(R.layout.form_layout, null, false);
        // Ids are passed in alphabetical order, and that order matches the constructor. For
        // example, capacityField and capacityValue fill sectionOne and inputOne, contentLayout is
        // dropped, efficiencyInfo fills titleLabel, nameValue fills inputFour, plugsGrid fills
        // optionsGrid and saveButton fills actionButton. Each findViewById result is typed by the
        // parameter it feeds, so a view of another type throws ClassCastException here, while a
        // missing id yields null.
        return new FormLayoutBinding((NestedScrollView) root, root.findViewById(R.id.capacityField),
                root.findViewById(R.id.capacityValue), root.findViewById(R.id.carModelField),
                root.findViewById(R.id.carModelValue), root.findViewById(R.id.carNameField),
                root.findViewById(R.id.contentLayout), root.findViewById(R.id.efficiencyInfo),
                root.findViewById(R.id.efficiencyValue), root.findViewById(R.id.nameValue),
                root.findViewById(R.id.phasesField), root.findViewById(R.id.phasesSpinner),
                root.findViewById(R.id.plateValue), root.findViewById(R.id.plugsGrid),
                root.findViewById(R.id.rangeField), root.findViewById(R.id.rangeValue),
                root.findViewById(R.id.rateField), root.findViewById(R.id.rateValue),
                root.findViewById(R.id.saveButton),
                new FormFooterBinding(root.findViewById(R.id.teslaNameField), root.findViewById(R.id.teslaName)),
                new OptionsPanelBinding((UnlinkTeslaAccountWidget) root.findViewById(R.id.unlinkTeslaAccountWidget)),
                root.findViewById(R.id.vinField), root.findViewById(R.id.vinValue),
                root.findViewById(R.id.yearField), root.findViewById(R.id.yearValue));
    }
}
