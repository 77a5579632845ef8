/*
 * Inflates a feedback layout and holds its text inputs, two radio buttons in a radio group, two
 * dividers, and nested bindings for a file uploader and an attach row. inflate builds the row
 * binding first. It then passes both nested bindings and the looked-up views to the constructor,
 * which stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.utils.FileUploaderView;

public final class RadioFormBinding {
    public final RelativeLayout rootLayout;
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout firstSection;
    public final AppCompatRadioButton feedbackButton;
    public final RadioGroup radioGroup;
    public final View firstDivider;
    /**
     * embeddedBinding and dialogBinding hold nested bindings, not views. Their views are reached through
     * those bindings.
     */
    public final FileUploaderBinding embeddedBinding;
    public final LinearRowBinding dialogBinding;
    public final EditText thirdInput;
    public final LinearLayout secondSection;
    public final AppCompatRadioButton secondButton;
    public final View secondDivider;

    /**
     * Names do not match fields: thirdInput fills rootLayout, firstInput fills embeddedBinding,
     * titleLabel fills thirdInput and secondRadio fills dialogBinding. radioLayout, the sixth
     * argument, is not stored.
     */
    public RadioFormBinding(RelativeLayout thirdInput, EditText sectionOne, EditText sectionTwo, LinearLayout firstRadio, AppCompatRadioButton leftButton, LinearLayout radioLayout, RadioGroup radioGroup, View optionsGrid, FileUploaderBinding firstInput, LinearRowBinding secondRadio, EditText titleLabel, LinearLayout rightButton, AppCompatRadioButton secondRadioButton, View secondDivider) {
        this.rootLayout = thirdInput;
        this.firstInput = sectionOne;
        this.secondInput = sectionTwo;
        this.firstSection = firstRadio;
        this.feedbackButton = leftButton;
        this.radioGroup = radioGroup;
        this.firstDivider = optionsGrid;
        this.embeddedBinding = firstInput;
        this.dialogBinding = secondRadio;
        this.thirdInput = titleLabel;
        this.secondSection = rightButton;
        this.secondButton = secondRadioButton;
        this.secondDivider = secondDivider;
    }

    public static RadioFormBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root must be a RelativeLayout for the cast in
        // the return statement.
        View root = inflater.inflate(R.layout.fragment_feedback, null, false);
        // This assignment types uploader as FileUploaderView, so any other view type at this id
        // throws ClassCastException. It is then passed as the first two arguments of
        // FileUploaderBinding.
        FileUploaderView uploader = root.findViewById(R.id.uploader);
        // The row binding keeps attach_panel, attach_layout and chooser_layout, and
        // LinearRowBinding drops both label lookups. In the return below, radio_layout is also
        // dropped. description_input fills firstInput, email_input fills secondInput, name_input
        // fills thirdInput and problem fills secondButton.
        LinearRowBinding dialog = new LinearRowBinding(root.findViewById(R.id.attach_panel),
                root.findViewById(R.id.attach_label), root.findViewById(R.id.attach_layout),
                root.findViewById(R.id.chooser_layout), root.findViewById(R.id.chooser_label));
        // The form's first identity field takes the identity's label, which the presenter checks as
        // an e-mail address and hands on as the e-mail: it is the e-mail field.
        return new RadioFormBinding((RelativeLayout) root, root.findViewById(R.id.description_input),
                root.findViewById(R.id.email_input), root.findViewById(R.id.email_section),
                root.findViewById(R.id.feedback), root.findViewById(R.id.radio_layout),
                root.findViewById(R.id.radio_group), root.findViewById(R.id.feedback_divider),
                new FileUploaderBinding(uploader, uploader, root.findViewById(R.id.upload_area),
                        root.findViewById(R.id.upload_button)),
                dialog, root.findViewById(R.id.name_input), root.findViewById(R.id.name_section),
                root.findViewById(R.id.problem), root.findViewById(R.id.problem_divider));
    }
}
